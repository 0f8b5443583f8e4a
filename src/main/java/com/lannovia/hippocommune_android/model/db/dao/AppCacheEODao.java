/*
 * Maps AppCacheEO to a two-column SQLite table whose text KEY is the primary key, for greenDAO's
 * AbstractDao. createTable and dropTable run the schema SQL. bindValues fills statements in column
 * order, and readEntity and readKey turn cursor rows back into objects. The key methods tell
 * greenDAO that the key is the entity's own string, not a row id.
 */
package com.lannovia.hippocommune_android.model.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.lannovia.hippocommune_android.model.db.entity.AppCacheEO;

// Written in the form of greenDAO's generated code; the build runs no generator.
/** 
 * DAO for table "APP_CACHE_EO".
*/
public class AppCacheEODao extends AbstractDao<AppCacheEO, String> {

    public static final String TABLENAME = "APP_CACHE_EO";

    /**
     * Properties of entity AppCacheEO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order used in createTable, bindValues and the cursor
         * offsets; Key is flagged as the primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }


    public AppCacheEODao(DaoConfig config) {
        super(config);
    }
    
    public AppCacheEODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CACHE_EO\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CACHE_EO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppCacheEO entity) {
        // greenDAO reuses statements and does not bind a null key or value, so clearing first
        // makes a null go in as NULL and not as the previous row's value.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppCacheEO entity) {
        // The same columns as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so offset + 0 is KEY; a NULL
        // column reads as a null string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AppCacheEO readEntity(Cursor cursor, int offset) {
        AppCacheEO entity = new AppCacheEO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppCacheEO entity, int offset) {
        // Fills an existing object in place, using the same column layout as the constructor form
        // above.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AppCacheEO entity, long rowId) {
        // The key is the text column itself, so the SQLite row id returned by an insert is ignored
        // and the entity keeps its own key.
        return entity.getKey();
    }
    
    @Override
    public String getKey(AppCacheEO entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppCacheEO entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

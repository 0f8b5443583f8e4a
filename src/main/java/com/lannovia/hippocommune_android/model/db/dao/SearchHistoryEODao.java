/*
 * Maps SearchHistoryEO entities to the SEARCH_HISTORY_EO table, whose key is the search text
 * itself and whose second column is a nullable number. Writes go through bindValues, which binds
 * the two fields to statement positions 1 and 2. Reads go through readKey and the two readEntity
 * methods, which take the same columns at cursor offsets 0 and 1. Column order in createTable,
 * Properties ordinals, bind positions and cursor offsets must stay aligned.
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

import com.lannovia.hippocommune_android.model.db.entity.SearchHistoryEO;

// Written in the form of greenDAO's generated code; the build runs no generator.
/** 
 * DAO for table "SEARCH_HISTORY_EO".
*/
public class SearchHistoryEODao extends AbstractDao<SearchHistoryEO, String> {

    public static final String TABLENAME = "SEARCH_HISTORY_EO";

    /**
     * Properties of entity SearchHistoryEO.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Text is the primary key, so the table holds one row per distinct text, and inserting a
         * text already stored breaks the key constraint.
         */
        public final static Property Text = new Property(0, String.class, "text", true, "TEXT");
        public final static Property CurrentTime = new Property(1, Long.class, "currentTime", false, "CURRENT_TIME");
    }


    public SearchHistoryEODao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryEODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_EO\" (" + //
                "\"TEXT\" TEXT PRIMARY KEY NOT NULL ," + // 0: text
                "\"CURRENT_TIME\" INTEGER);"); // 1: currentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_EO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryEO entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL.
        // Without it, a reused statement would keep the previous entity's value at that position.
        stmt.clearBindings();
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(1, text);
        }
 
        Long currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindLong(2, currentTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryEO entity) {
        // The same columns as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and its key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistoryEO readEntity(Cursor cursor, int offset) {
        SearchHistoryEO entity = new SearchHistoryEO( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // text
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // currentTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryEO entity, int offset) {
        entity.setText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurrentTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /**
     * The key is the text the caller set, so the SQLite row id from the insert is not used.
     */
    @Override
    protected final String updateKeyAfterInsert(SearchHistoryEO entity, long rowId) {
        return entity.getText();
    }
    
    @Override
    public String getKey(SearchHistoryEO entity) {
        if(entity != null) {
            return entity.getText();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryEO entity) {
        // Only a null text counts as keyless; an empty string is still a key.
        return entity.getText() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

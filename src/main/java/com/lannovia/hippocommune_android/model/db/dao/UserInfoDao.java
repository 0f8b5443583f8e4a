/*
 * Maps UserInfo entities to the USER_INFO table: twenty-eight text columns keyed by the token
 * string. Each field has one fixed index that is used four ways: as its Properties ordinal, as its
 * column position in createTable, as its cursor offset in both readEntity methods, and, plus one,
 * as its bind position in bindValues. Saving binds every non-null field after clearing the
 * statement, and loading reads each column back with NULL becoming null. The token serves both as
 * the stored key and as the value returned after insert. Adding, removing or reordering a field
 * therefore means changing all four places together.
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

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

// Written in the form of greenDAO's generated code; the build runs no generator.
/** 
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * The same name is written, quoted, into the create and drop SQL, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Token is the only property with the primary-key flag set, which is why the DAO's key
         * type is String and the table holds one row per token.
         */
        public final static Property Token = new Property(0, String.class, "token", true, "TOKEN");
        /**
         * From here the ordinals run from 1 to 27 without gaps, each equal to the column's place
         * in createTable. Every property is a String, so every value is stored and read as text.
         */
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Realname = new Property(2, String.class, "realname", false, "REALNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        /**
         * The Java name qc_coin and the column QC_COIN are the field name as written and its
         * upper-case form; every other column follows the same rule.
         */
        public final static Property Qc_coin = new Property(4, String.class, "qc_coin", false, "QC_COIN");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Manager_phone = new Property(6, String.class, "manager_phone", false, "MANAGER_PHONE");
        public final static Property Is_occu = new Property(7, String.class, "is_occu", false, "IS_OCCU");
        /**
         * Flag-like fields such as the is_bind ones are Strings too, so they hold whatever text
         * the entity carries and are never converted to booleans.
         */
        public final static Property Is_bind_wechat = new Property(8, String.class, "is_bind_wechat", false, "IS_BIND_WECHAT");
        public final static Property Is_bind_qq = new Property(9, String.class, "is_bind_qq", false, "IS_BIND_QQ");
        public final static Property Is_bind_cert = new Property(10, String.class, "is_bind_cert", false, "IS_BIND_CERT");
        /**
         * Industry_id and Industry_desc sit at 11 and 12, the same adjacent positions they take in
         * the table and in readEntity.
         */
        public final static Property Industry_id = new Property(11, String.class, "industry_id", false, "INDUSTRY_ID");
        public final static Property Industry_desc = new Property(12, String.class, "industry_desc", false, "INDUSTRY_DESC");
        public final static Property Cert_type = new Property(13, String.class, "cert_type", false, "CERT_TYPE");
        public final static Property Cert_type_desc = new Property(14, String.class, "cert_type_desc", false, "CERT_TYPE_DESC");
        public final static Property Number = new Property(15, String.class, "number", false, "NUMBER");
        /**
         * Numbers kept as text compare as text in queries built from these properties, so a
         * message_num of "10" sorts before "9".
         */
        public final static Property Message_num = new Property(16, String.class, "message_num", false, "MESSAGE_NUM");
        public final static Property Room_switch = new Property(17, String.class, "room_switch", false, "ROOM_SWITCH");
        public final static Property Allow_clean = new Property(18, String.class, "allow_clean", false, "ALLOW_CLEAN");
        public final static Property Allow_maintain = new Property(19, String.class, "allow_maintain", false, "ALLOW_MAINTAIN");
        public final static Property Allow_express = new Property(20, String.class, "allow_express", false, "ALLOW_EXPRESS");
        /**
         * Ordinals 21 to 25 hold the bank fields in one run, and their columns, bind positions 22
         * to 26 and cursor offsets keep the same order.
         */
        public final static Property Is_bind_bank = new Property(21, String.class, "is_bind_bank", false, "IS_BIND_BANK");
        public final static Property Bank_type = new Property(22, String.class, "bank_type", false, "BANK_TYPE");
        public final static Property Bank_type_desc = new Property(23, String.class, "bank_type_desc", false, "BANK_TYPE_DESC");
        public final static Property Bank_number = new Property(24, String.class, "bank_number", false, "BANK_NUMBER");
        public final static Property Bank_open_address = new Property(25, String.class, "bank_open_address", false, "BANK_OPEN_ADDRESS");
        public final static Property Isupidpic = new Property(26, String.class, "isupidpic", false, "ISUPIDPIC");
        /**
         * Ordinal 27 is the last, so a row has 28 columns and readEntity reads offsets offset+0
         * through offset+27.
         */
        public final static Property Credit_score = new Property(27, String.class, "credit_score", false, "CREDIT_SCORE");
    }


    /**
     * Builds the DAO with no session. DaoSession uses the constructor below, which ties the DAO to
     * that session.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the plain CREATE TABLE fails when USER_INFO already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TOKEN is NOT NULL. The other 27 columns accept NULL, which matches the null checks
        // in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"TOKEN\" TEXT PRIMARY KEY NOT NULL ," + // 0: token
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"REALNAME\" TEXT," + // 2: realname
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"QC_COIN\" TEXT," + // 4: qc_coin
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"MANAGER_PHONE\" TEXT," + // 6: manager_phone
                "\"IS_OCCU\" TEXT," + // 7: is_occu
                "\"IS_BIND_WECHAT\" TEXT," + // 8: is_bind_wechat
                "\"IS_BIND_QQ\" TEXT," + // 9: is_bind_qq
                "\"IS_BIND_CERT\" TEXT," + // 10: is_bind_cert
                "\"INDUSTRY_ID\" TEXT," + // 11: industry_id
                "\"INDUSTRY_DESC\" TEXT," + // 12: industry_desc
                "\"CERT_TYPE\" TEXT," + // 13: cert_type
                "\"CERT_TYPE_DESC\" TEXT," + // 14: cert_type_desc
                "\"NUMBER\" TEXT," + // 15: number
                "\"MESSAGE_NUM\" TEXT," + // 16: message_num
                "\"ROOM_SWITCH\" TEXT," + // 17: room_switch
                "\"ALLOW_CLEAN\" TEXT," + // 18: allow_clean
                "\"ALLOW_MAINTAIN\" TEXT," + // 19: allow_maintain
                "\"ALLOW_EXPRESS\" TEXT," + // 20: allow_express
                "\"IS_BIND_BANK\" TEXT," + // 21: is_bind_bank
                "\"BANK_TYPE\" TEXT," + // 22: bank_type
                "\"BANK_TYPE_DESC\" TEXT," + // 23: bank_type_desc
                "\"BANK_NUMBER\" TEXT," + // 24: bank_number
                "\"BANK_OPEN_ADDRESS\" TEXT," + // 25: bank_open_address
                "\"ISUPIDPIC\" TEXT," + // 26: isupidpic
                "\"CREDIT_SCORE\" TEXT);"); // 27: credit_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL.
        // Without it, a reused statement would still hold the previous user's values at those
        // positions.
        stmt.clearBindings();
 
        // A null token leaves position 1 unbound, which means NULL, and the NOT NULL primary key
        // rejects that when the row is written.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(1, token);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(3, realname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        // Position is ordinal plus one: qc_coin has ordinal 4, so it binds at 5.
        String qc_coin = entity.getQc_coin();
        if (qc_coin != null) {
            stmt.bindString(5, qc_coin);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        // manager_phone, ordinal 6, binds at 7. Each block is independent, so a null here does not
        // affect the fields around it.
        String manager_phone = entity.getManager_phone();
        if (manager_phone != null) {
            stmt.bindString(7, manager_phone);
        }
 
        String is_occu = entity.getIs_occu();
        if (is_occu != null) {
            stmt.bindString(8, is_occu);
        }
 
        String is_bind_wechat = entity.getIs_bind_wechat();
        if (is_bind_wechat != null) {
            stmt.bindString(9, is_bind_wechat);
        }
 
        String is_bind_qq = entity.getIs_bind_qq();
        if (is_bind_qq != null) {
            stmt.bindString(10, is_bind_qq);
        }
 
        String is_bind_cert = entity.getIs_bind_cert();
        if (is_bind_cert != null) {
            stmt.bindString(11, is_bind_cert);
        }
 
        // industry_id has ordinal 11 and so binds at 12. Using a wrong position would put the
        // value into another column with no error, since all columns are TEXT.
        String industry_id = entity.getIndustry_id();
        if (industry_id != null) {
            stmt.bindString(12, industry_id);
        }
 
        String industry_desc = entity.getIndustry_desc();
        if (industry_desc != null) {
            stmt.bindString(13, industry_desc);
        }
 
        String cert_type = entity.getCert_type();
        if (cert_type != null) {
            stmt.bindString(14, cert_type);
        }
 
        String cert_type_desc = entity.getCert_type_desc();
        if (cert_type_desc != null) {
            stmt.bindString(15, cert_type_desc);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(16, number);
        }
 
        // message_num is bound as a string at 17 with no number parsing, so any text the entity
        // holds is stored as it is.
        String message_num = entity.getMessage_num();
        if (message_num != null) {
            stmt.bindString(17, message_num);
        }
 
        String room_switch = entity.getRoom_switch();
        if (room_switch != null) {
            stmt.bindString(18, room_switch);
        }
 
        String allow_clean = entity.getAllow_clean();
        if (allow_clean != null) {
            stmt.bindString(19, allow_clean);
        }
 
        String allow_maintain = entity.getAllow_maintain();
        if (allow_maintain != null) {
            stmt.bindString(20, allow_maintain);
        }
 
        String allow_express = entity.getAllow_express();
        if (allow_express != null) {
            stmt.bindString(21, allow_express);
        }
 
        // is_bind_bank, ordinal 21, binds at 22, and the bank fields follow at 23 to 26.
        String is_bind_bank = entity.getIs_bind_bank();
        if (is_bind_bank != null) {
            stmt.bindString(22, is_bind_bank);
        }
 
        String bank_type = entity.getBank_type();
        if (bank_type != null) {
            stmt.bindString(23, bank_type);
        }
 
        String bank_type_desc = entity.getBank_type_desc();
        if (bank_type_desc != null) {
            stmt.bindString(24, bank_type_desc);
        }
 
        String bank_number = entity.getBank_number();
        if (bank_number != null) {
            stmt.bindString(25, bank_number);
        }
 
        String bank_open_address = entity.getBank_open_address();
        if (bank_open_address != null) {
            stmt.bindString(26, bank_open_address);
        }
 
        // isupidpic, ordinal 26, binds at 27 as the second-to-last parameter.
        String isupidpic = entity.getIsupidpic();
        if (isupidpic != null) {
            stmt.bindString(27, isupidpic);
        }
 
        // credit_score is ordinal 27 and binds at 28, the last of the 28 parameters.
        String credit_score = entity.getCredit_score();
        if (credit_score != null) {
            stmt.bindString(28, credit_score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // The same columns as above, through greenDAO's wrapper of the platform statement.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the token column at the entity's start offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments go in UserInfo's constructor order, each read from offset plus its ordinal.
        // With offset 5, for example, token comes from column 5 and credit_score from column 32.
        // Each NULL column becomes a null field.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // qc_coin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // manager_phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // is_occu
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_bind_wechat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_bind_qq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_bind_cert
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // industry_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // industry_desc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cert_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cert_type_desc
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // number
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // message_num
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // room_switch
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // allow_clean
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // allow_maintain
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // allow_express
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // is_bind_bank
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // bank_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // bank_type_desc
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // bank_number
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // bank_open_address
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isupidpic
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // credit_score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing instance and sets null where the column is NULL,
        // so no value from the instance's earlier state survives the read.
        entity.setToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQc_coin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setManager_phone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_occu(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Setters run in ordinal order, one column per setter, and the is_bind flags at 8 to 10
        // come back as text without conversion.
        entity.setIs_bind_wechat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_bind_qq(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIs_bind_cert(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIndustry_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIndustry_desc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCert_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCert_type_desc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMessage_num(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRoom_switch(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAllow_clean(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAllow_maintain(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Offsets 18 to 20 feed the three allow setters. Pairing a setter with the wrong offset
        // would swap values between fields of the same String type without any error.
        entity.setAllow_express(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_bind_bank(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBank_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBank_type_desc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBank_number(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBank_open_address(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsupidpic(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The last setter reads offset+27, so the cursor must carry all 28 columns from offset on.
        entity.setCredit_score(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The key is the token already on the entity, so the SQLite row id from the insert is not
        // used.
        return entity.getToken();
    }
    
    @Override
    public String getKey(UserInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getToken();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Only a null token counts as missing; an empty string still counts as a key.
        return entity.getToken() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so these entities count as updatable for AbstractDao.
        return true;
    }
    
}

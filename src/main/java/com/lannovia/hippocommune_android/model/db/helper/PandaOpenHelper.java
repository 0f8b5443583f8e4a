/*
 * Opens the greenDAO database and handles schema changes by discarding data: on any upgrade the
 * three listed tables are dropped and recreated empty through the generated onCreate, while an
 * equal or lower version leaves them untouched.
 */
package com.lannovia.hippocommune_android.model.db.helper;

import android.content.Context;
import android.util.Log;

import com.lannovia.hippocommune_android.model.db.dao.AppCacheEODao;
import com.lannovia.hippocommune_android.model.db.dao.DaoMaster;
import com.lannovia.hippocommune_android.model.db.dao.SearchHistoryEODao;
import com.lannovia.hippocommune_android.model.db.dao.UserInfoDao;

import org.greenrobot.greendao.database.Database;

public class PandaOpenHelper extends DaoMaster.OpenHelper {


    public PandaOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrating all tables data");
        if (oldVersion < newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Drops the user info, app cache and search history tables; with ifExists true a table that
     * does not exist is not an error.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        AppCacheEODao.dropTable(db, ifExists);
        SearchHistoryEODao.dropTable(db, ifExists);
    }
}

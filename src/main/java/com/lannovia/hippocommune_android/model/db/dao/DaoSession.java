/*
 * Builds one database session that owns the app-cache, search-history and user-info DAOs over a
 * single Database. The constructor copies each DAO's shared config and gives the copy its own
 * identity scope of the requested type. It then builds the DAO on that copy with this session and
 * registers it under its entity class, so session-level operations can find it by class. clear()
 * empties the three identity scopes, and the getters return the same DAO instances for the life of
 * the session.
 */
package com.lannovia.hippocommune_android.model.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lannovia.hippocommune_android.model.db.entity.AppCacheEO;
import com.lannovia.hippocommune_android.model.db.entity.SearchHistoryEO;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

import com.lannovia.hippocommune_android.model.db.dao.AppCacheEODao;
import com.lannovia.hippocommune_android.model.db.dao.SearchHistoryEODao;
import com.lannovia.hippocommune_android.model.db.dao.UserInfoDao;

// Written in the form of greenDAO's generated code; the build runs no generator.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appCacheEODaoConfig;
    private final DaoConfig searchHistoryEODaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final AppCacheEODao appCacheEODao;
    private final SearchHistoryEODao searchHistoryEODao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each of the three DAO classes, or get returns null and
        // clone throws a NullPointerException. Cloning means the identity scope set up next
        // belongs to this session's copy rather than to the map's entry.
        appCacheEODaoConfig = daoConfigMap.get(AppCacheEODao.class).clone();
        appCacheEODaoConfig.initIdentityScope(type);

        searchHistoryEODaoConfig = daoConfigMap.get(SearchHistoryEODao.class).clone();
        searchHistoryEODaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        appCacheEODao = new AppCacheEODao(appCacheEODaoConfig, this);
        searchHistoryEODao = new SearchHistoryEODao(searchHistoryEODaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registering by entity class lets session-wide calls that take only an entity pick the
        // matching DAO.
        registerDao(AppCacheEO.class, appCacheEODao);
        registerDao(SearchHistoryEO.class, searchHistoryEODao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    /**
     * Empties the cached entities of all three DAOs, so later loads read rows from the database
     * again; stored rows are untouched.
     */
    public void clear() {
        appCacheEODaoConfig.clearIdentityScope();
        searchHistoryEODaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public AppCacheEODao getAppCacheEODao() {
        return appCacheEODao;
    }

    public SearchHistoryEODao getSearchHistoryEODao() {
        return searchHistoryEODao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}

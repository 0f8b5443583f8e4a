package com.lannovia.hippocommune_android.model.db;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.db.dao.AppCacheEODao;
import com.lannovia.hippocommune_android.model.db.entity.AppCacheEO;

/**
 * 应用键值缓存（token、isFirstLaunch、switch_* 等），存于 panda-db 的 APP_CACHE_EO 表
 */
public class AppCacheModel {

    /**
     * 读取缓存值
     *
     * @param key 键
     * @return 值，未保存过时为 null
     */
    public static String getValue(String key) {
        AppCacheEO cache = getDao().load(key);
        return cache == null ? null : cache.getValue();
    }

    /**
     * 保存缓存值，已有的同名键被覆盖
     *
     * @param key   键
     * @param value 值
     */
    public static void updateValue(String key, String value) {
        getDao().insertOrReplace(new AppCacheEO(key, value));
    }

    private static AppCacheEODao getDao() {
        return PandaApp.getDaoSession().getAppCacheEODao();
    }
}

package com.lannovia.hippocommune_android.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 本地缓存键值对（token、isFirstLaunch、switch_* 等）
 */
@Entity
public class AppCacheEO {

    @Id
    private String key;
    @Property
    private String value;

    @Generated
    public AppCacheEO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Generated
    public AppCacheEO() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

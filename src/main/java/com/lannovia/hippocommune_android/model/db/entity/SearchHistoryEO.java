package com.lannovia.hippocommune_android.model.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 本地缓存搜索历史
 */
@Entity
public class SearchHistoryEO {

    @Id
    private String text;
    @Property
    private Long currentTime;

    @Generated(hash = 948697398)
    public SearchHistoryEO(String text, Long currentTime) {
        this.text = text;
        this.currentTime = currentTime;
    }

    @Generated(hash = 1255321486)
    public SearchHistoryEO() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

}

package com.lannovia.hippocommune_android.model.api.bean.other;

/**
 * A newer app version: its title, description, download link and whether the update is forced.
 */
public class UpdateMessage {

    private String title;
    private String desc;
    private String app_link;
    private String is_force;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getApp_link() {
        return app_link;
    }

    public String getIs_force() {
        return is_force;
    }
}

package com.lannovia.hippocommune_android.model.api.bean;

/**
 * One co-tenant of a rented room; l_id identifies the entry when it is deleted.
 */
public class Cotenant {

    private String l_id;
    private String avatar;
    private String title;
    private String nickname;
    private String mobile;

    public String getL_id() {
        return l_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }
}

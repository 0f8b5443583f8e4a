package com.lannovia.hippocommune_android.model.api.bean;

/**
 * Title, description and link of a page that can be shared.
 */
public class Share {

    private String share_title;
    private String share_desc;
    private String share_url;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_url() {
        return share_url;
    }
}

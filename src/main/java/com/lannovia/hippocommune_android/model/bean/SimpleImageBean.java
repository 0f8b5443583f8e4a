package com.lannovia.hippocommune_android.model.bean;

/**
 * A picture with a caption, as in the home page "one week" list.
 */
public class SimpleImageBean {

    private String id;
    private String title;
    private String imgurl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.project;

/**
 * A titled line of text, e.g. one traffic entry of a model or one support item of a project.
 */
public class Info {

    private String title;
    private String info;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}

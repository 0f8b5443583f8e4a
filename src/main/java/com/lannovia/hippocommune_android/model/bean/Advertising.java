package com.lannovia.hippocommune_android.model.bean;

/**
 * A home page banner. status tells what a tap opens: "1" the web page adv_imglink, "2" the
 * project projects_id, "3" the model house_id; higher values open screens that need login.
 */
public class Advertising {

    private String adv_imgurl;
    private String adv_imglink;
    private String status;
    private String projects_id;
    private String house_id;

    public String getAdv_imgurl() {
        return adv_imgurl;
    }

    public String getAdv_imglink() {
        return adv_imglink;
    }

    public String getStatus() {
        return status;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public String getHouse_id() {
        return house_id;
    }
}

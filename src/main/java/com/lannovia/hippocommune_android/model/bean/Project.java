package com.lannovia.hippocommune_android.model.bean;

/**
 * A project (apartment building) as listed on the home page.
 */
public class Project {

    private String id;
    private String projects_title;
    private String premise_imgs;
    /**
     * Space separated parts, e.g. "province city district street"; lists show the last two.
     */
    private String address;

    public String getId() {
        return id;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    public String getPremise_imgs() {
        return premise_imgs;
    }

    public String getAddress() {
        return address;
    }
}

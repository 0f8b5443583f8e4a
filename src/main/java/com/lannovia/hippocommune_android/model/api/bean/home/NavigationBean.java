/*
 * Describes one navigation entry built in code through its only constructor. An entry pairs a
 * display name, an int image, a URL string and an activity class bounded to BaseActivity
 * subclasses, and setters can replace all four later.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;

public class NavigationBean {

    private String navigation_name;
    /**
     * An int here, while the nested HomeInfo navigation bean stores its image as a String, so
     * values cannot be copied between the two types directly.
     */
    private int navigation_img;
    private String navigation_url;
    /**
     * Bounded to BaseActivity subclasses, so passing any other class fails at compile time; null
     * is still accepted.
     */
    private Class<? extends BaseActivity> functionActivity;

    /**
     * The only constructor, so there is no no-argument form, and every instance starts with all
     * four values supplied; any of them except the int image may be null.
     */
    public NavigationBean(String navigation_name, int navigation_img, String navigation_url,
                          Class<? extends BaseActivity> functionActivity) {
        this.navigation_name = navigation_name;
        this.navigation_img = navigation_img;
        this.navigation_url = navigation_url;
        this.functionActivity = functionActivity;
    }

    public String getNavigation_name() {
        return navigation_name;
    }

    public void setNavigation_name(String navigation_name) {
        this.navigation_name = navigation_name;
    }

    public int getNavigation_img() {
        return navigation_img;
    }

    public void setNavigation_img(int navigation_img) {
        this.navigation_img = navigation_img;
    }

    public String getNavigation_url() {
        return navigation_url;
    }

    public void setNavigation_url(String navigation_url) {
        this.navigation_url = navigation_url;
    }

    public Class<? extends BaseActivity> getFunctionActivity() {
        return functionActivity;
    }

    public void setFunctionActivity(Class<? extends BaseActivity> functionActivity) {
        this.functionActivity = functionActivity;
    }
}

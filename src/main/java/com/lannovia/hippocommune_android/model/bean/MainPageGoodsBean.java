/*
 * Read-only holder for one recommended goods item; every field, the price included, is a String
 * with a getter and no setter.
 */
package com.lannovia.hippocommune_android.model.bean;

/**
 * A goods item recommended on the home page.
 */
public class MainPageGoodsBean {

    private String id;
    private String good_name;
    private String good_price;
    private String img_url;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getImg_url() {
        return img_url;
    }
}

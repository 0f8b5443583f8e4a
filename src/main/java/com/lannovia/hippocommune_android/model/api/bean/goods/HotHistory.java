package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * One hot search term of a goods category.
 */
public class HotHistory {

    private String search;

    public String getSearch() {
        return search;
    }
}

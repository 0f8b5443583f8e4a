/*
 * Lets the search page expose its selected goods as a non-null map from string keys to goods.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

import java.util.Map;

/**
 * 搜索页view
 */

public interface ISearchMarketView {


    @NonNull
    Map<String, Goods> getSearchSelectMap();
}

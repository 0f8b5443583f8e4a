/*
 * Feeds the home page's market section with goods, a banner image URL and a one-week list, each
 * through its own callback.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;

import java.util.List;

/**
 * 首页-臻选超市
 */

public interface IRecommendMarketView {

    /**
     * The goods list and the one-week list may be null, but the banner URL may not.
     */
    void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> goodsList);

    void onUpdateBanner(@NonNull String bannerUrl);

    void onUpdateOneWeekList(@Nullable List<SimpleImageBean> list);
}

/*
 * Goods shopping screen with cart, loading and animation callbacks. Categories arrive non-null
 * with an ads list that may be null, and a description comes separately.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

public interface IGoodsView extends IShoppingView, ILoadingView, IShoppingAnimView {

    void onRequestCategorySuccess(@NonNull List<GoodsCategory> categoryList, List<GoodsAds> adsList);

    void onUpdateDescription(String description);
}

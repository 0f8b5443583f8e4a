/*
 * Breakfast shopping screen that joins the cart, loading and add-to-cart animation callbacks with
 * its own category and description updates.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsAds;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

public interface IBreakfastView extends IShoppingView, ILoadingView, IShoppingAnimView {

    void onRequestCategorySuccess(@NonNull List<GoodsCategory> firstCategoryList,
                                  @NonNull List<GoodsCategory> secondaryCategoryList,
                                  List<GoodsAds> adsList);

    void onUpdateDescription(String description);
}

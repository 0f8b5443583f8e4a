/*
 * Clothes shopping screen with loading, cart and animation callbacks, plus a non-null category
 * list when loading finishes.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

public interface IClothesView extends ILoadingView, IShoppingView, IShoppingAnimView {

    void onRequestCategorySuccess(@NonNull List<GoodsCategory> categoryList);
}

/*
 * Loading view given the non-null dinner goods list together with a description string.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

import java.util.List;

public interface IDinnerView extends ILoadingView {

    void onUpdateDinner(@NonNull List<Goods> goodsList, String description);
}

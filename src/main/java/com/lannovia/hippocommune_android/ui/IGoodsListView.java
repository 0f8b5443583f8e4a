/*
 * Goods list view that also takes a description string.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

public interface IGoodsListView extends IListView<Goods> {

    void onUpdateDescription(String description);
}

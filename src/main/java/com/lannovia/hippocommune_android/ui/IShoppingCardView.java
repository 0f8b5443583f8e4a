package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

/**
 * A shop screen with a shopping cart, able to show the details of one goods item.
 */
public interface IShoppingCardView {

    void showDetailsDialog(Goods goods, String tag);
}

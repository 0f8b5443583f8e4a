/*
 * Links a shopping list to its add-to-cart animation and total display.
 */
package com.lannovia.hippocommune_android.ui;

import android.view.View;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;

/**
 * 加入购物车动画view
 */

public interface IShoppingAnimView {

    /**
     * Takes the goods, its list position, the new amount, the source view, an int array for
     * location and a change type.
     */
    void onItemAmountChanged(Goods goods, int position, int amount, View view, int[] location, int changeType);

    void onUpdateTotalCard();

    void showDetailsDialog(Goods goods, String shopId);
}

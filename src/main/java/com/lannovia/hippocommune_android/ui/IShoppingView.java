package com.lannovia.hippocommune_android.ui;

/**
 * Goods are identified by shop id and goods id together.
 */
public interface IShoppingView {

    void addAmount(String shopId, String goodsId);

    void minusAmount(String shopId, String goodsId);

    /**
     * Refreshes only the given shop.
     */
    void updateView(String shopId);
}

package com.lannovia.hippocommune_android.ui;

/**
 * A goods amount change passes the goods' original price and promotion price.
 */
public interface IShoppingView {

    void addAmount(String originPrice, String promotePrice);

    void minusAmount(String originPrice, String promotePrice);

    /**
     * Refreshes only the list of the given category; an empty id refreshes all lists.
     */
    void updateView(String cateID);
}

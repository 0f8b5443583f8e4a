/*
 * Asks a goods list view to refresh itself.
 */
package com.lannovia.hippocommune_android.ui;

public interface IUpdateGoodsListView {

    void updateView();
}

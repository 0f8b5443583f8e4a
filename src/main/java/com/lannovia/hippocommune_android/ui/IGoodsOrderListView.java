/*
 * Goods order list with loading, where status changes, status confirmations and deletions each
 * name the affected list position.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;

public interface IGoodsOrderListView extends IListView<GoodsOrder>, ILoadingView {

    void onChangeStatusSuccess(int position, String message);

    void onChangeStatusConfirm(int position, String status);

    void onOrderDelete(int position);
}

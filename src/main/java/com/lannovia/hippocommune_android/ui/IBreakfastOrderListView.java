/*
 * Breakfast order list with loading that also reports status changes and deletions by list
 * position.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrder;

public interface IBreakfastOrderListView extends IListView<BreakfastOrder>, ILoadingView {

    void onChangeStatusSuccess(int position, String message);

    void onOrderDelete(int position);
}

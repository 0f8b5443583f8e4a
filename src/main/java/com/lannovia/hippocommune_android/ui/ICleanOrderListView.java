package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;

/**
 * Cleaning order list; a status change reloads the list on success.
 */
public interface ICleanOrderListView extends IListView<CleanOrder>, ILoadingView {

    void onChangeStatusSuccess();
}

package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.order.FixOrder;

/**
 * Repair order list; a status change reloads the list on success.
 */
public interface IFixOrderListView extends IListView<FixOrder>, ILoadingView {

    void onChangeStatusSuccess();
}

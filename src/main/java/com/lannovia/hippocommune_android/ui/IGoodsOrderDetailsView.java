/*
 * Loading view for one goods order: its details, status changes or their confirmation prompts, and
 * deletion.
 */
package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetails;

public interface IGoodsOrderDetailsView extends ILoadingView {

    void onRequestGoodsOrderDetailsSuccess(GoodsOrderDetails response);

    void onChangeStatusSuccess(String status);

    void onChangeStatusConfirm(String status);

    void onOrderDelete();
}

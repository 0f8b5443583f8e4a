package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetails;

/**
 * Breakfast order details: the order itself and the outcome of a status change on it.
 */
public interface IBreakfastOrderDetailsView extends ILoadingView {

    void onRequestBreakfastOrderDetailsSuccess(@NonNull BreakfastOrderDetails details);

    /**
     * msg is the text the server gave for the new status.
     */
    void onChangeStatusSuccess(String msg);

    /**
     * The server asks the user to confirm the change first; msg is the question to show.
     */
    void onChangeStatusConfirm(String msg);

    void onOrderDelete();
}

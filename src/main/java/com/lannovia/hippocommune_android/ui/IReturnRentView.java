/*
 * Gives the move-out page its allowed date range and exit types, then reports a request's order
 * number and rent amount.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;

import java.util.List;

/**
 * 房租-退租 View
 */

public interface IReturnRentView extends ILoadingView {

    /**
     * The start and end dates are non-null strings, while the exit type list has no null
     * annotation.
     */
    void onGetDateSuccess(@NonNull String startDate, @NonNull String endDate, List<RefundData.ExitTypeListBean> exitTypes);

    void onRequestSuccess(String orderNo, String rentAmount);
}

/*
 * Generic list view with refresh and update data callbacks, each with a lastID, no-more-data and
 * completion signals, and the result of paying orders.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;

import java.util.List;

public interface MyIListView<T> extends  IView {
    void onComplete();

    void onRefreshData(@NonNull List<T> data, String lastID);

    void onUpdateData(@NonNull List<T> data, String lastID);

    void onNoMoreData();

    /**
     * Payment failure passes a message, and success passes the whole commit response.
     */
    void payOrdersError(String message);

    void payOrdersSuccess(BillCommitRes message);
}

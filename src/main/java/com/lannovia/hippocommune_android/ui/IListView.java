/*
 * Paged list callbacks for the first page, a later page, the end of a request and no further data.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import java.util.List;

public interface IListView<T> extends IView {

    void onRefreshData(@NonNull List<T> data, String imgUrl);

    void onUpdateData(@NonNull List<T> data, String imgUrl);

    void onComplete();

    void onNoMoreData();
}

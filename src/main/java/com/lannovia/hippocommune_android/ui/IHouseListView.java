/*
 * House-list version of the paging callbacks: refresh, update, complete and no more. Each list
 * passed in is non-null.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import java.util.List;

public interface IHouseListView<T> extends IView {

    void onHouseRefresh(@NonNull List<T> data);

    void onHouseUpdate(@NonNull List<T> data);

    void onHouseComplete();

    void onHouseNoMore();

}

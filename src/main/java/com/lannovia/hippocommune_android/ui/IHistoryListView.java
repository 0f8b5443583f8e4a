/*
 * Loading view given records of type T, or an empty-data message.
 */
package com.lannovia.hippocommune_android.ui;

public interface IHistoryListView<T> extends ILoadingView {

    void getHistoryListInfo(T records);

    void emptyData(String msg);

}

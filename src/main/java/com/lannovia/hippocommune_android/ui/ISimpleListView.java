/*
 * Generic view for one loaded data item plus a refresh-complete signal.
 */
package com.lannovia.hippocommune_android.ui;

public interface ISimpleListView<T> extends ILoadingView {
    // 刷新完成
    void onComplete();

    //页面获取到数据
    void getListInfo(T data);
}

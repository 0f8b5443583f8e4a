package com.lannovia.hippocommune_android.ui;

/**
 * A screen that shows one response of type T; onError tells it that the request failed.
 */
public interface IDetailsView<T> extends IView {

    void getHomeData(T data);

    void onError();
}

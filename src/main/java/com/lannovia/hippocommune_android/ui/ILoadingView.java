package com.lannovia.hippocommune_android.ui;

/**
 * A view that shows a loading indicator while its presenter waits for the server.
 */
public interface ILoadingView extends IView {
    void showLoading();

    void closeLoading();
}

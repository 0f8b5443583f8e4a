/*
 * Adds a refresh-complete signal to ILoadingView for pages that support pull-to-refresh.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 可下拉刷新的页面view
 */

public interface IRefreshView extends ILoadingView {

    void onRefreshComplete();

}

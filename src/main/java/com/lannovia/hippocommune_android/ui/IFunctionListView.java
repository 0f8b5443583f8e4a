package com.lannovia.hippocommune_android.ui;

/**
 * Custom function list editor; updateSuccess receives the saved list as sent.
 */
public interface IFunctionListView extends ILoadingView {

    void updateSuccess(String value);
}

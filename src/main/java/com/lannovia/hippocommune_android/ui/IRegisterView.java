/*
 * Tells the registration page that registration succeeded.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 注册-页面view
 */

public interface IRegisterView extends ILoadingView {

    void onRegisterSuccess();
}

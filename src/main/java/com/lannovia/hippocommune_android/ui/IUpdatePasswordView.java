/*
 * Tells the new-password page that the update succeeded.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 设置新密码-页面view
 */

public interface IUpdatePasswordView extends ILoadingView {

    void onUpdateSuccess();
}

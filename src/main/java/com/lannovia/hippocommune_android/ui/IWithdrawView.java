/*
 * Tells the withdrawal page that its request succeeded.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 包房提现-页面view
 */

public interface IWithdrawView extends ILoadingView {

    void onRequestWithdrawSuccess();
}

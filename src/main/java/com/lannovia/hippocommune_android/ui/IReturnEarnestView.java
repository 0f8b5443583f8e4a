/*
 * Reports a successful request with an order id and a balance.
 */
package com.lannovia.hippocommune_android.ui;

public interface IReturnEarnestView extends ILoadingView {

    void onRequestSuccess(String orderId , String balance);
}

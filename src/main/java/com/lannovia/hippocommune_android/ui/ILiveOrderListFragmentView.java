/*
 * Told the order id when a message dialog is confirmed.
 */
package com.lannovia.hippocommune_android.ui;

public interface ILiveOrderListFragmentView {

    void onMessageDialogConfirm(String orderId);
}

/*
 * Tells the push message page that a push request has completed.
 */
package com.lannovia.hippocommune_android.ui;

/**
 * 消息推送-页面view
 */

public interface IPushView extends IView {

    void onPushComplete();
}

/*
 * Smaller home page view whose only callback is the status update.
 */
package com.lannovia.hippocommune_android.ui;

public interface IMainPageViewV2 extends IView {

    void updateStatus();
}

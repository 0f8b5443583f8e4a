/*
 * Loading view that gets one message string for an error and one for a success.
 */
package com.lannovia.hippocommune_android.ui;

public interface HezhaView extends ILoadingView {

    void Error(String s);
    void Success(String s);

}

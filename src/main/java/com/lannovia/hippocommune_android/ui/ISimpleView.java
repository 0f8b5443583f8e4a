/*
 * Reports whether a request succeeded or failed.
 */
package com.lannovia.hippocommune_android.ui;

public interface ISimpleView extends ILoadingView {

    //请求成功
    void reqSuccess();

    //请求失败
    void reqError();

}

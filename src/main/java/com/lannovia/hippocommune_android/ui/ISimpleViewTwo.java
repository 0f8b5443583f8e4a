package com.lannovia.hippocommune_android.ui;

/**
 * A request that either succeeds or fails with a code and a message.
 */
public interface ISimpleViewTwo extends ILoadingView {

    void reqSuccess();

    void reqError(String code, String msg);
}

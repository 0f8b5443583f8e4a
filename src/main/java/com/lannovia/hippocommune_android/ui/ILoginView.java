/*
 * Loading view told when login succeeds or when a phone must be bound.
 */
package com.lannovia.hippocommune_android.ui;

public interface ILoginView extends ILoadingView {

    void onLoginSuccess();

    void needBindPhone();
}

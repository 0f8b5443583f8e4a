/*
 * Loading view told once the user has logged in after registering.
 */
package com.lannovia.hippocommune_android.ui;

public interface IBindRegisterView extends ILoadingView {

    void loginSuccess();
}

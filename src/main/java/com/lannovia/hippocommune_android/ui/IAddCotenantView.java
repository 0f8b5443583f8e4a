/*
 * Loading view told when a cotenant has been added.
 */
package com.lannovia.hippocommune_android.ui;

public interface IAddCotenantView extends ILoadingView {

    void onAddCotenantSuccess();
}

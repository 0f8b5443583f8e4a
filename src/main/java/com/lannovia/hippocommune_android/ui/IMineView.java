/*
 * Passes a loaded, non-null user profile to the personal page, which also has the members
 * inherited from ILoadingView.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

/**
 * 我的-view
 */

public interface IMineView extends ILoadingView {

    void initUserInfo(@NonNull UserInfo info);
}

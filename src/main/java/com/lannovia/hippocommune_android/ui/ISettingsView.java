/*
 * Reports a settings page's avatar upload URL, its loaded user profile and the end of a refresh.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

public interface ISettingsView extends ILoadingView {

    void updateAvatarSuccess(@NonNull String url);

    void onRefreshComplete();

    void initUserInfo(@NonNull UserInfo info);
}

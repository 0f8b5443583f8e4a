/*
 * Passes a loaded user profile and signals the end of a refresh, with IView's members.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

public interface IUserInfoView extends IView {

    void initUserInfo(@NonNull UserInfo info);

    void onRefreshComplete();
}

package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

public interface IndeyfView extends  ILoadingView {
    void initUserInfo(@NonNull UserInfo info);
    void onRefreshComplete();
    void updateAvatarSuccess(@NonNull String url);
    /**
     * Both front and back image urls are required.
     */
    void upSFZ(@NonNull String urlFront, @NonNull String urlBack);

}

package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;

public interface IndeyfView extends  ILoadingView {
    void initUserInfo(@NonNull UserInfo info);
    void onRefreshComplete();
    void updateAvatarSuccess(@NonNull String url);
    /**
     * Called after an ID card photo is uploaded, with its local file path and the key it was
     * stored under.
     */
    void upSFZ(@NonNull String filePath, @NonNull String key);

}

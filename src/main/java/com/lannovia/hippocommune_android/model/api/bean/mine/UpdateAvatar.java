package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to an avatar change: the URL of the new avatar.
 */
public class UpdateAvatar extends BaseResponse {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}

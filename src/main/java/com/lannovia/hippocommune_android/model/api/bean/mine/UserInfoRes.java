/*
 * Wraps the profile in data, which is null if the reply carries no data object.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * The logged-in user's profile.
 */
public class UserInfoRes extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}

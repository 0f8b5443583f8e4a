package com.lannovia.hippocommune_android.model.api.bean.user;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to a login: the session token.
 */
public class UserLoginRes extends BaseResponse {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}

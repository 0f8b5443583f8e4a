package com.lannovia.hippocommune_android.model.api.bean.user;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to a registration: the session token of the new account.
 */
public class RegisterRes extends BaseResponse {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}

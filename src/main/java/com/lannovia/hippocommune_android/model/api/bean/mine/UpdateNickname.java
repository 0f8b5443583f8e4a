package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to a nickname change: the nickname as the server stored it.
 */
public class UpdateNickname extends BaseResponse {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.other;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to marking messages read; data is a plain text.
 */
public class NoticeMsgTips extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }
}

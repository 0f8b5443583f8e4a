package com.lannovia.hippocommune_android.model.api.bean.other;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Upload token and key for sending files to the storage service.
 */
public class GetUploadTokenRes extends BaseResponse {

    private String uploadToken;
    private String key;

    public String getUploadToken() {
        return uploadToken;
    }

    public String getKey() {
        return key;
    }
}

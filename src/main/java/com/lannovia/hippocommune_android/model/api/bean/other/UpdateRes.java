/*
 * Response wrapper that adds a single UpdateMessage payload, reached through getData and setData,
 * on top of BaseResponse.
 */
package com.lannovia.hippocommune_android.model.api.bean.other;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class UpdateRes extends BaseResponse {

    private UpdateMessage data;

    public UpdateMessage getData() {
        return data;
    }

    public void setData(UpdateMessage data) {
        this.data = data;
    }

}

/*
 * Response wrapper that adds a single Laboratory payload, read and replaced through getData and
 * setData, to the shared BaseResponse.
 */
package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class LaboratoryDetailsRes extends BaseResponse {

    private Laboratory data;

    public Laboratory getData() {
        return data;
    }

    public void setData(Laboratory data) {
        this.data = data;
    }
}

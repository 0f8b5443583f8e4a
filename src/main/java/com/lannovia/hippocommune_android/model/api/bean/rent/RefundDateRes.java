package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Response wrapper for the move-out date query.
 */
public class RefundDateRes extends BaseResponse {

    private RefundData data;

    public RefundData getData() {
        return data;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Response wrapper for the dinner menu, with a description text beside the data.
 */
public class DinnerRes extends BaseResponse {

    private Dinner data;
    private String desc;

    public Dinner getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to a move-out request: two lines of text for the result screen.
 */
public class RequestReturnRentRes extends BaseResponse {

    private String desc;
    private String desc1;

    public String getDesc() {
        return desc;
    }

    public String getDesc1() {
        return desc1;
    }
}

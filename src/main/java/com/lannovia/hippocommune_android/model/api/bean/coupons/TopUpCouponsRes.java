package com.lannovia.hippocommune_android.model.api.bean.coupons;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Top-up coupons and the top-up options (tabs) offered with them.
 */
public class TopUpCouponsRes extends BaseResponse {

    private List<TopUpCoupons> data;
    private List<String> tabs;

    public List<TopUpCoupons> getData() {
        return data;
    }

    public List<String> getTabs() {
        return tabs;
    }
}

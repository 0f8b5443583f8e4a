package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response wrapper for goods delivery times, sent as plain strings.
 */
public class FetchTimeRes extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

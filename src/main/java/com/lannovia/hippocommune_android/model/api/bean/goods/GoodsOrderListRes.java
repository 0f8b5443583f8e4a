package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response wrapper for one page of goods orders. lastid is the paging key for the next page.
 */
public class GoodsOrderListRes extends BaseResponse {

    private List<GoodsOrder> data;
    private String lastid;

    public List<GoodsOrder> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

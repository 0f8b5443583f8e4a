package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response wrapper for one page of breakfast orders. lastid is the paging key for the next page.
 */
public class BreakfastOrderListRes extends BaseResponse {

    private List<BreakfastOrder> data;
    private String lastid;

    public List<BreakfastOrder> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

/*
 * Response type that adds a list of BreakfastFetchTime entries under data to whatever fields
 * BaseResponse supplies. It has no logic of its own.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class BreakfastFetchTimeRes extends BaseResponse {

    private List<BreakfastFetchTime> data;

    public List<BreakfastFetchTime> getData() {
        return data;
    }

    public void setData(List<BreakfastFetchTime> data) {
        this.data = data;
    }
}

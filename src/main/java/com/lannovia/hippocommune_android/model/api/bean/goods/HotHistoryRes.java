/*
 * Response type that adds a list of HotHistory entries under data to the BaseResponse fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class HotHistoryRes extends BaseResponse {

    private List<HotHistory> data;

    public List<HotHistory> getData() {
        return data;
    }

    public void setData(List<HotHistory> data) {
        this.data = data;
    }
}

/*
 * Response type that adds a list of FetchAddress entries under data to the BaseResponse fields.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class FetchAddressRes extends BaseResponse {

    private List<FetchAddress> data;

    public List<FetchAddress> getData() {
        return data;
    }

    public void setData(List<FetchAddress> data) {
        this.data = data;
    }
}

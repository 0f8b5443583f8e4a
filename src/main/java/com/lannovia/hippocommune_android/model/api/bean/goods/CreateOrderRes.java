/*
 * Response type that wraps a single CreateOrder under data, on top of the fields BaseResponse
 * provides.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class CreateOrderRes extends BaseResponse {

    private CreateOrder data;

    public CreateOrder getData() {
        return data;
    }

    public void setData(CreateOrder data) {
        this.data = data;
    }
}

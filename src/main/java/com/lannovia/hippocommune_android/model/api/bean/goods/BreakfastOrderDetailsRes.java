/*
 * Response type that carries one BreakfastOrderDetails under data, next to the fields inherited
 * from BaseResponse, and adds no logic.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class BreakfastOrderDetailsRes extends BaseResponse {

    private BreakfastOrderDetails data;

    public BreakfastOrderDetails getData() {
        return data;
    }

    public void setData(BreakfastOrderDetails data) {
        this.data = data;
    }
}

/*
 * Response type that carries one GoodsOrderDetails under data beside the BaseResponse fields, and
 * adds no logic.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class GoodsOrderDetailsRes extends BaseResponse {

    private GoodsOrderDetails data;

    public GoodsOrderDetails getData() {
        return data;
    }

    public void setData(GoodsOrderDetails data) {
        this.data = data;
    }
}

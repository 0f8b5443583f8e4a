package com.lannovia.hippocommune_android.model.api.bean.currency;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * The payment object for a recharge order. data is kept as JSON, so toString() gives the JSON
 * text that the payment client takes.
 */
public class CreateRechargeObjectRes extends BaseResponse {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}

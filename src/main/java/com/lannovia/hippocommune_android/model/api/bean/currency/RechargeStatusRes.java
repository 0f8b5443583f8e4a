package com.lannovia.hippocommune_android.model.api.bean.currency;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Payment state of a recharge order; data "1" means paid. sussmsg1 and expire_datetime complete
 * the success message.
 */
public class RechargeStatusRes extends BaseResponse {

    private String data;
    private String sussmsg1;
    private String expire_datetime;

    public String getData() {
        return data;
    }

    public String getSussmsg1() {
        return sussmsg1;
    }

    public String getExpire_datetime() {
        return expire_datetime;
    }
}

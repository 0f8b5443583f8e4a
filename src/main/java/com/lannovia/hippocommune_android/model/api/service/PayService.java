/*
 * Declares the single payment call: a form-encoded POST of an access token, an order type and an
 * order number, answered as an Observable of PayResponse.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.PayResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PayService {

    // 支付
    @FormUrlEncoded
    @POST("xmapi.php?s=/Pay/pay_orders.html")
    Observable<PayResponse> pay(
            @Field("access_token") String token,
            @Field("o_type") String o_type,
            @Field("o_sn") String o_sn);
}

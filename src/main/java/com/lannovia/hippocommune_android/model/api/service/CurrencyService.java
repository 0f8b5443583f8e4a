package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeObjectRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.RechargeStatusRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Wallet top-up and withdrawal; orders are named by o_sn and o_type as in PayService.
 */
public interface CurrencyService {

    // 创建钱包充值订单
    @FormUrlEncoded
    @POST("xmapi.php?s=/Currency/create_recharge_order.html")
    Observable<CreateRechargeOrderRes> createRechargeOrder(@Field("access_token") String token, @Field("money") String money);

    // 获取支付凭证
    @FormUrlEncoded
    @POST("xmapi.php?s=/Currency/create_recharge_object.html")
    Observable<CreateRechargeObjectRes> createRechargeObject(
            @Field("access_token") String token, @Field("pay_type") String paytype,
            @Field("o_sn") String orderId, @Field("o_type") String orderType);

    // 查询支付状态
    @FormUrlEncoded
    @POST("xmapi.php?s=/Currency/get_recharge_status.html")
    Observable<RechargeStatusRes> getRechargeStatus(
            @Field("access_token") String token, @Field("o_sn") String orderID,
            @Field("o_type") String orderType);

    // 提现
    @FormUrlEncoded
    @POST("xmapi.php?s=/Currency/request_withdraw.html")
    Observable<BaseResponse> requestWithdraw(
            @Field("access_token") String token, @Field("openid") String openId,
            @Field("name") String name, @Field("money") String money);
}

package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCouponsRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Coupons of the logged-in user. A null field is left out of the request by Retrofit.
 */
public interface CouponsService {

    // 充值代金券
    @FormUrlEncoded
    @POST("xmapi.php?s=/Coupons/get_coupons.html")
    Observable<TopUpCouponsRes> getCoupons(@Field("access_token") String token, @Field("type") String type);

    // 我的优惠券: status "0" unused, type the kind of order it applies to
    @FormUrlEncoded
    @POST("xmapi.php?s=/Coupons/get_my_coupons.html")
    Observable<CouponsRes> getMyCoupons(
            @Field("access_token") String token, @Field("status") String status,
            @Field("type") String type, @Field("lastid") String lastid,
            @Field("limit") String limit);
}

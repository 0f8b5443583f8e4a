/*
 * Declares three form-encoded POSTs for moving out, each sending the access token and a record id
 * under id. One fetches the refund date to choose, one applies for the deposit's return, and one
 * submits the move-out application. That application carries the applied and wanted dates, the
 * exit type, a star rating and three value strings.
 */
package com.lannovia.hippocommune_android.model.api.service;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.RefundDateRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnEarnestRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnRentRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReturnRentService {

    /**获取选择的退租日期*/
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/refund_date.html")
    Observable<RefundDateRes> getRefundDate(@NonNull @Field("access_token") String token, @NonNull @Field("id") String id);
    /**退押金申请*/
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/refund_deposits_apply.html")
    Observable<RequestReturnEarnestRes> requestReturnEarnest(@NonNull @Field("access_token") String token, @NonNull @Field("id") String id);
    /**退租申请*/
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/refund_orders_apply.html")
    Observable<RequestReturnRentRes> requestReturnRent(
            @NonNull @Field("access_token") String token, @NonNull @Field("id") String id,
            @NonNull @Field("refund_apply_date") String refundApplyDate, @NonNull @Field("refund_want_date") String refundWantDate,
            @NonNull @Field("exit_type") String exitType, @NonNull @Field("stars") String stars,
            @NonNull @Field("exit_value") String exitValue, @NonNull @Field("good_value") String goodValue,
            @NonNull @Field("bad_value") String badValue
    );
}

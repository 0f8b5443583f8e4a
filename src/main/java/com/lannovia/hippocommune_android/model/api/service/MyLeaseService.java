package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.TenantDetails;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Lease calls of the logged-in tenant: signing, paying and renewing, and the records.
 */
public interface MyLeaseService {

    // 签约信息初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/order_details_init.html")
    Observable<TenantDetails> orderDetailsInit(
            @Field("access_token") String token, @Field("order_id") String order_id,
            @Field("room_id") String room_id);

    // 提交租客信息
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/add_order_info.html")
    Observable<BaseResponse> addOrderInfo(
            @Field("access_token") String token, @Field("order_id") String orderId,
            @Field("expire_start") String startTime, @Field("order_type") String orderType,
            @Field("sales_name") String salesName, @Field("sales_uid") String salesUid,
            @Field("emergency_contact_name") String contactName,
            @Field("emergency_contact_phone") String contactPhone,
            @Field("relationship_id") String relationshipId, @Field("deal_channel_id") String dealChannelId);

    // 租金账单
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/rent_payment.html")
    Observable<RentPayInfoRes> rentPayment(
            @Field("access_token") String token, @Field("order_id") String order_id,
            @Field("room_id") String room_id);

    // 创建支付 (in the order its callers pass them: the ticked extra charges' ids joined with "-"
    // come fourth)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/create_payment.html")
    Observable<PayRentRes> createPayment(
            @Field("access_token") String token, @Field("order_id") String orderID,
            @Field("room_id") String roomId, @Field("order_type") String orderType,
            @Field("extra") String extra, @Field("pay_type") String payType,
            @Field("coupon_id") String couponId);

    // 订单详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/order_details.html")
    Observable<OrderDetailsRes> orderDetails(@Field("access_token") String token, @Field("order_sn") String order_sn);

    // 缴费记录
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/payment_record.html")
    Observable<PaymentRecordListRes> paymentRecord(
            @Field("access_token") String token, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 缴费详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Lease/payment_details.html")
    Observable<PaymentDetailsRes> paymentDetails(@Field("access_token") String token, @Field("qc_order_sn") String qc_order_sn);
}

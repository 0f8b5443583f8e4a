/*
 * Declares the form-encoded POSTs for two rental flows. An appointment is initialised by house id,
 * then submitted with dates, contact details and a message. A room reservation is initialised by
 * room id, given an industry list, then submitted with contact and certificate details. Every
 * argument is a String, so dates and ids arrive already formatted by the caller. The service only
 * builds requests, and the order of calls is left to its users.
 */
package com.lannovia.hippocommune_android.model.api.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.IndustryListRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RentService {

    // 预约初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/reserve_init.html")
    Observable<AppointmentInitRes> initAppointment(@Field("access_token") String token, @Field("house_id") String house_id);

    // 预约提交
    @FormUrlEncoded
    @POST("xmapi.php?s=Houses/reserve_insert.html")
    Observable<BaseResponse> commitAppointment(
            @Field("access_token") String token, @Field("reserve_date") String reserve_date,
            @Field("in_date") String in_date, @Field("projects_id") String projects_id,
            @Field("house_id") String house_id, @Field("uname") String uname,
            @Field("phone") String phone, @Field("sex") String sex,
            @Field("industy") String industy, @Field("message") String message
    );

    // 预定初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/reserve_room_init.html")
    Observable<ReserveInitRes> initReserve(@Field("access_token") String token, @Field("room_id") String house_id);

    // 获取入住行业列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/reserve_industy.html")
    Observable<IndustryListRes> getIndustry(@Field("access_token") @Nullable String token);

    // 提交预定
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/reserve_room_order.html")
    Observable<ReserveRes> commitReserve(
            @NonNull @Field("access_token") String token, @NonNull @Field("room_id") String roomId,
            @NonNull @Field("uname") String uname, @NonNull @Field("phone") String phone,
            @NonNull @Field("sex") String sex, @NonNull @Field("in_date") String inDate,
            @NonNull @Field("industry") String industry, @NonNull @Field("cert_type") String certType,
            @NonNull @Field("number") String number
    );
}

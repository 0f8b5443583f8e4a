package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterPayInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.HistoryInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Electricity meter calls for the rooms of the logged-in user.
 */
public interface AmmeterService {

    // 电表列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Ammeter/ammeter_list.html")
    Observable<AmmeterListInfo> ammeterList(@Field("access_token") String token);

    // 电费查询
    @FormUrlEncoded
    @POST("xmapi.php?s=/Ammeter/electricity_fee.html")
    Observable<AmmeterPayInfo> electricityFee(
            @Field("access_token") String token, @Field("ammeter_id") String ammeter_id,
            @Field("lastmesdate") String lastmesdate);

    // 本月用电
    @FormUrlEncoded
    @POST("xmapi.php?s=/Ammeter/current_month.html")
    Observable<HistoryInfo> currentMonth(@Field("access_token") String token);

    // 按月查询每日用电
    @FormUrlEncoded
    @POST("xmapi.php?s=/Ammeter/history_ammeter.html")
    Observable<ElectricityInfo> historyAmmeter(
            @Field("access_token") String token, @Field("room_id") String room_id,
            @Field("year_month") String yearMonth);

    // 缴费记录
    @FormUrlEncoded
    @POST("xmapi.php?s=/Ammeter/payment_history.html")
    Observable<PayMentHistoryInfo> paymentHistory(
            @Field("access_token") String token, @Field("ammeter_id") String ammeter_id,
            @Field("page") String page);

    // 合闸
    @FormUrlEncoded
    @POST("xmapi.php?s=/Ammeter/he_zha.html")
    Observable<BaseResponse> heZha(
            @Field("access_token") String token, @Field("room_id") String room_id,
            @Field("projects_id") String projectId);
}

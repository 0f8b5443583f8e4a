package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Scattered rooms and their filters; no login needed. screen has no field, so it is a plain POST
 * without a body, which ParamsInterceptor turns into a form body.
 */
public interface DispersionService {

    // 筛选条件
    @POST("xmapi.php?s=/Dispersion/screen.html")
    Observable<ScreenRes> screen();

    // 分散式房源列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Dispersion/dispersion_list.html")
    Observable<DispersionListRes> dispersionList(
            @Field("room_type") String room_type, @Field("start_price") String start_price,
            @Field("end_price") String end_price, @Field("range_price") String range_price,
            @Field("first_level_id") String first_level_id, @Field("second_level_id") String second_level_id,
            @Field("third_level_id") String third_level_id, @Field("house_type") String house_type,
            @Field("towards") String towards, @Field("request") String request,
            @Field("features") String features, @Field("page") String page,
            @Field("key_words") String key_words);
}

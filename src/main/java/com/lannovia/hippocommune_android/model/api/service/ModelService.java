package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * House model (房型) calls; house_id is the model id, as in RentService.
 */
public interface ModelService {

    // 房型展示数据
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/get_model_display.html")
    Observable<GetModelDisplayRes> getModelDisplay(@Field("house_id") String modelID);

    // 房型的房间列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/get_model_message.html")
    Observable<GetModelMessageRes> getModelMessage(@Field("house_id") String modelID, @Field("type") String type);

    // 签约房间
    @FormUrlEncoded
    @POST("xmapi.php?s=/Houses/get_model_post_sign.html")
    Observable<GetModelPostSign> getModelPostSign(@Field("access_token") String token, @Field("room_id") String roomId);
}

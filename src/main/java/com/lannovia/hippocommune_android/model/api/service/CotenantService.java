package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.CotenantListRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Co-tenants of the user's rooms.
 */
public interface CotenantService {

    // 同住人列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Cotenant/get_cotenant_list.html")
    Observable<CotenantListRes> getCotenantList(@Field("access_token") String token, @Field("cid") String cid);

    // 添加同住人
    @FormUrlEncoded
    @POST("xmapi.php?s=/Cotenant/add_cotenant.html")
    Observable<BaseResponse> addCotenant(
            @Field("access_token") String token, @Field("name") String name,
            @Field("mobile") String mobile, @Field("user_serial") String userSerial);

    // 删除同住人
    @FormUrlEncoded
    @POST("xmapi.php?s=/Cotenant/delete_cotenant.html")
    Observable<BaseResponse> deleteCotenant(
            @Field("access_token") String token, @Field("cotenant_id") String cotenantId,
            @Field("house_id") String houseId);
}

package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.bean.other.UpdateRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * App update check, upload token for the image store, and the transfer voucher.
 */
public interface OtherService {

    // 检查新版本 (the version itself goes out as "ver" with every request)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Other/get_update_message.html")
    Observable<UpdateRes> getUpdateMessage(@Field("version") String version);

    // 上传凭证
    @FormUrlEncoded
    @POST("xmapi.php?s=/Other/get_upload_token.html")
    Observable<GetUploadTokenRes> getUploadToken(@Field("access_token") String token);

    // 上传转账凭证
    @FormUrlEncoded
    @POST("xmapi.php?s=/Other/up_transfer.html")
    Observable<BaseResponse> upTransfer(
            @Field("id") String id, @Field("uid") String uid,
            @Field("code") String code);
}

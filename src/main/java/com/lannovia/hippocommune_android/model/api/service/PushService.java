/*
 * Declares one form-encoded POST that sends a registration id as jiguang_token together with the
 * access token. The @NonNull marks are lint hints and don't block null at run time.
 */
package com.lannovia.hippocommune_android.model.api.service;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PushService {

    // 初始化设备信息
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/set_bind_jiguang.html")
    Observable<BaseResponse> initRegistrationID(@NonNull @Field("access_token") String token, @NonNull @Field("jiguang_token") String jiguang_token);
}

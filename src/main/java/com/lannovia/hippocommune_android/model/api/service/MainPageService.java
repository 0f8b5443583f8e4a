package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.mainpage.MainPageRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Main page data; the token may be empty for a guest.
 */
public interface MainPageService {

    // 首页数据
    @FormUrlEncoded
    @POST("xmapi.php?s=/Index/main_request.html")
    Observable<MainPageRes> mainRequest(@Field("access_token") String token);
}

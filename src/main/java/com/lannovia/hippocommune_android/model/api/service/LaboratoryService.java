package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Laboratory articles; no login needed.
 */
public interface LaboratoryService {

    // 实验室列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Laboratory/get_laboratory_list.html")
    Observable<LaboratoryRes> getLaboratoryList(@Field("lastid") String lastid, @Field("limit") String limit);

    // 实验室详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Laboratory/get_laboratory_details.html")
    Observable<LaboratoryDetailsRes> getLaboratoryDetails(@Field("id") String id);
}

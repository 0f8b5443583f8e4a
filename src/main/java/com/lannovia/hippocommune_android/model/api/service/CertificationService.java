package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationTypeRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Real-name certification with a choice of certificate types.
 */
public interface CertificationService {

    // 证件类型
    @FormUrlEncoded
    @POST("xmapi.php?s=/Certification/get_certification_type.html")
    Observable<CertificationTypeRes> getCertificationType(@Field("access_token") String token);

    // 实名认证
    @FormUrlEncoded
    @POST("xmapi.php?s=/Certification/certificate.html")
    Observable<BaseResponse> certificate(
            @Field("access_token") String token, @Field("real_name") String realName,
            @Field("cert_type") String cardType, @Field("number") String cardNumber);
}

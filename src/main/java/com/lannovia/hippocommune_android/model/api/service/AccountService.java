package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.user.RegisterRes;
import com.lannovia.hippocommune_android.model.api.bean.user.UserLoginRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Login, registration and password calls; they run before a token exists, so none of them sends
 * access_token. The push registration id goes out as jiguang_token, as in PushService.
 */
public interface AccountService {

    // 手机号登录
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/login.html")
    Observable<UserLoginRes> login(
            @Field("mobile") String phone, @Field("password") String pass,
            @Field("jiguang_token") String registrationId);

    // 第三方登录; LoginActivity passes the login type (1 WeChat, 2 QQ) and the platform's openid
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/qc_login.html")
    Observable<UserLoginRes> qcLogin(
            @Field("type") String type, @Field("openid") String openID,
            @Field("jiguang_token") String registrationID);

    // 注册 (also the registration after a third-party login; the last four may be null)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/register.html")
    Observable<RegisterRes> register(
            @Field("mobile") String mobile, @Field("password") String password,
            @Field("verify_code") String verifyCode, @Field("jiguang_token") String registrationId,
            @Field("invitation_code") String invitationCode, @Field("nickname") String nickName,
            @Field("headimgurl") String headImgUrl, @Field("openid") String openId);

    // 获取验证码
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_verify_code.html")
    Observable<BaseResponse> getVerifyCode(
            @Field("mobile") String phone, @Field("type") String type,
            @Field("keys") String keys, @Field("time") String time);

    // 检查手机号是否已注册 (the answer comes as a retcode)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/verify_phone.html")
    Observable<BaseResponse> verifyPhone(@Field("mobile") String phoneNumber);

    // 第三方登录绑定手机号; BindPhoneActivity passes type, openID, nickname, headUrl in this order
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/bind_phone.html")
    Observable<UserLoginRes> bindPhone(
            @Field("mobile") String phoneNumber, @Field("verify_code") String verifyCode,
            @Field("type") String type, @Field("jiguang_token") String registrationID,
            @Field("openid") String openID, @Field("nickname") String nickName,
            @Field("headimgurl") String headImgUrl);

    // 修改密码 (forgotten password: ForgetPasswordActivity passes the phone, the new password and the SMS code)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/update_password.html")
    Observable<BaseResponse> updatePassword(
            @Field("mobile") String phone, @Field("password") String newPassword,
            @Field("verify_code") String verifyCode);
}

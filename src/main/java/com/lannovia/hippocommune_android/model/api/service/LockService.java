package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Door lock calls; they live under apiv4.php like the lock instructions page (Protocol).
 */
public interface LockService {

    // 可开门的房间
    @FormUrlEncoded
    @POST("apiv4.php?s=/DoorLock/door_lock_list.html")
    Observable<DoorLockListRes> doorLockList(@Field("access_token") String token);

    // 远程开门
    @FormUrlEncoded
    @POST("apiv4.php?s=/DoorLock/remote_unlock.html")
    Observable<BaseResponse> remoteUnlock(@Field("access_token") String token, @Field("room_id") String room_id);

    // 密码开门
    @FormUrlEncoded
    @POST("apiv4.php?s=/DoorLock/password_unlock.html")
    Observable<BaseResponse> passwordUnlock(
            @Field("access_token") String token, @Field("room_id") String room_id,
            @Field("password") String password);

    // 设置密码: type "1" checks mobile and code, type "2" sets the password
    @FormUrlEncoded
    @POST("apiv4.php?s=/DoorLock/set_password.html")
    Observable<BaseResponse> setPassword(
            @Field("access_token") String token, @Field("type") String type,
            @Field("mobile") String mobile, @Field("code") String code,
            @Field("room_id") String room_id, @Field("password") String password,
            @Field("repassword") String repassword);

    // 修改密码: type "1" checks the old password, type "2" sets the new one
    @FormUrlEncoded
    @POST("apiv4.php?s=/DoorLock/change_password.html")
    Observable<BaseResponse> changePassword(
            @Field("access_token") String token, @Field("type") String type,
            @Field("room_id") String room_id, @Field("old_password") String oldPassword,
            @Field("password") String password, @Field("repassword") String repassword);

    // 开门记录
    @FormUrlEncoded
    @POST("apiv4.php?s=/DoorLock/unlock_record.html")
    Observable<UnlockRecordListRes> unlockRecord(@Field("access_token") String token, @Field("page") String page);
}

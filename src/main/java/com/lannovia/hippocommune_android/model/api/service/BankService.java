package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.api.bean.bank.BankType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Bank card binding of the logged-in user.
 */
public interface BankService {

    // 银行列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Bank/get_bank_type_list.html")
    Observable<ListRes<BankType>> getBankTypeList(@Field("access_token") String token);

    // 绑定银行卡
    @FormUrlEncoded
    @POST("xmapi.php?s=/Bank/bind_bank_card.html")
    Observable<BaseResponse> bindBankCard(
            @Field("access_token") String token, @Field("bank_type") String type,
            @Field("mobile") String mobile, @Field("card_number") String cardNumber,
            @Field("bank_open_address") String address, @Field("sms_code") String smsCode);

    // 解绑银行卡
    @FormUrlEncoded
    @POST("xmapi.php?s=/Bank/remove_bind_bank_card.html")
    Observable<BaseResponse> removeBindBankCard(@Field("access_token") String token);
}

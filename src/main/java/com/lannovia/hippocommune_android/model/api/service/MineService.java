package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityListRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.TopicListRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecordRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyReserveRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateAvatar;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateIndustry;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateNickname;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateStatus;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.other.NoticeMsgTips;
import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The user centre: profile, certificate, favourites, messages, records and feedback. List calls
 * take lastid; a null field is left out of the request by Retrofit.
 */
public interface MineService {

    // 用户信息
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_user_info.html")
    Observable<UserInfoRes> getUserInfo(@Field("access_token") String token);

    // 修改昵称
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/set_user_name.html")
    Observable<UpdateNickname> setUserName(@Field("access_token") String token, @Field("nickname") String name);

    // 修改头像 (src: the uploaded file's key)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/set_user_avatar.html")
    Observable<UpdateAvatar> setUserAvatar(
            @Field("access_token") String token, @Field("src") String src,
            @Field("sign") String sign);

    // 修改行业
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/set_user_industry.html")
    Observable<UpdateIndustry> setUserIndustry(@Field("access_token") String token, @Field("industry") String code);

    // 修改房间开关与服务许可
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/set_user_status.html")
    Observable<UpdateStatus> setUserStatus(
            @Field("access_token") String token, @Field("room_switch") String room_switch,
            @Field("allow_clean") String allow_clean, @Field("allow_maintain") String allow_maintain,
            @Field("allow_express") String allow_express);

    // 提交证件信息
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/submit_certificate.html")
    Observable<BaseResponse> submitCertificate(
            @Field("access_token") String token, @Field("name") String name,
            @Field("cert_no") String cert_no, @Field("cert_image_front") String cert_image_front,
            @Field("cert_image_back") String cert_image_back, @Field("cert_image_handheld") String cert_image_handheld,
            @Field("cert_expire_start") String cert_expire_start, @Field("cert_expire_end") String cert_expire_end,
            @Field("cert_address") String cert_address, @Field("cert_nationality") String cert_nationality);

    // 国籍是否受限
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/limit_area_nationality.html")
    Observable<BaseResponse> limitAreaNationality(
            @Field("access_token") String token, @Field("cert_nationality") String cert_nationality);

    // 身份证识别 (正反面)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/new_idcard.html")
    Observable<IDInfo> newIdcard(
            @Field("access_token") String token, @Field("idpic") String idpic,
            @Field("idpicbg") String idpicbg);

    // 身份证正面识别
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/idpic_positive.html")
    Observable<IDInfo> idpicPositive(@Field("access_token") String token, @Field("idpic") String idpic);

    // 身份证反面识别
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/idpic_negative.html")
    Observable<IDInfo> idpicNegative(@Field("access_token") String token, @Field("idpic") String idpic);

    // 上传身份证
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/upsfz.html")
    Observable<BaseResponse> UPSfz(
            @Field("access_token") String token, @Field("idpic") String idpic,
            @Field("idpicbg") String idpicbg);

    // 收藏 (type "1" topic, "2" activity, "5" model)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/add_favorite.html")
    Observable<BaseResponse> addFavorite(
            @Field("access_token") String token, @Field("type") String type,
            @Field("target_id") String targetId);

    // 取消收藏
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/remove_favorite.html")
    Observable<BaseResponse> removeFavorite(
            @Field("access_token") String token, @Field("type") String type,
            @Field("target_id") String targetId);

    // 收藏的房型
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_favorite.html")
    Observable<FavoriteModelRes> getFavorite(
            @Field("access_token") String token, @Field("type") String type,
            @Field("lastid") String lastid);

    // 收藏的活动
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_favorite_activity.html")
    Observable<ActivityListRes> getFavoriteActivity(
            @Field("access_token") String token, @Field("type") String type,
            @Field("lastid") String lastid);

    // 收藏的话题
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_favorite_topic.html")
    Observable<TopicListRes> getFavoriteTopic(
            @Field("access_token") String token, @Field("type") String type,
            @Field("lastid") String lastid);

    // 管家消息
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_message_list.html")
    Observable<ManagerMessageRes> getMessageList(
            @Field("access_token") String token, @Field("keyword") String keyword,
            @Field("lastid") String lastid);

    // 用户消息
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_user_message_list.html")
    Observable<UserMessageRes> getUserMessageList(
            @Field("access_token") String token, @Field("type") String type,
            @Field("lastid") String lastid);

    // 缴费消息
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_pay_msg_list.html")
    Observable<UserMessageRes> getPayMsgList(
            @Field("access_token") String token, @Field("type") String type,
            @Field("lastid") String lastid);

    // 标记消息已读 (read_id: the ids joined with "&")
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_notice_msg_read.html")
    Observable<NoticeMsgTips> getNoticeMsgRead(@Field("access_token") String token, @Field("read_id") String readId);

    // 未读消息提示
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_notice_msg_tips.html")
    Observable<NoticeMsgTips> getNoticeMsgTips(@Field("access_token") String token);

    // 消息中的账单支付
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/pay_orders.html")
    Observable<BillCommitRes> payOrders(
            @Field("access_token") String token, @Field("order_id") String orderId,
            @Field("pay_type") String payType);

    // 我的缴费
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_my_pays.html")
    Observable<MyPaysRes> getMyPays(
            @Field("access_token") String token, @Field("keyword") String keyword,
            @Field("lastid") String lastid);

    // 我的电费缴费
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_my_electricity_pays.html")
    Observable<MyPaysRes> getMyElectricityPays(
            @Field("access_token") String token, @Field("type") String type,
            @Field("keyword") String keyword, @Field("lastid") String lastid);

    // 我的钱包记录
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_my_currency_record.html")
    Observable<CurrencyRecordRes> getMyCurrencyRecord(
            @Field("access_token") String token, @Field("type") String type,
            @Field("lastid") String lastid);

    // 我的预定
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_my_reserve.html")
    Observable<MyReserveRes> getMyReserve(@Field("access_token") String token, @Field("lastid") String lastid);

    // 我的定金
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/my_deposit_list.html")
    Observable<MyReserveRes> myDepositList(@Field("access_token") String token, @Field("lastid") String lastid);

    // 我的定金 (未处理)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/my_deposit_list_no.html")
    Observable<MyReserveRes> myDepositListNo(@Field("access_token") String token, @Field("lastid") String lastid);

    // 我的租约
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_my_rent.html")
    Observable<MyRentRes> getMyRent(@Field("access_token") String token, @Field("lastid") String lastid);

    // 租约合同 (the contract ids of an order)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_contract.html")
    Observable<ListRes<String>> getContract(@Field("access_token") String token, @Field("o_sn") String o_sn);

    // 租约订单详情 (the lease order a push message names)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_order_details.html")
    Observable<OrderDetailsRes> getOrderDetails(@Field("access_token") String token, @Field("order_id") String orderId);

    // 我的预约
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_my_appointment.html")
    Observable<MyAppointmentRes> getMyAppointment(@Field("access_token") String token, @Field("lastid") String lastid);

    // 预约详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_appointment_record_info.html")
    Observable<AppointmentDetailsRes> getAppointmentRecordInfo(@Field("access_token") String token, @Field("id") String appointmentID);

    // 意见反馈首页
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/get_feed_back_home.html")
    Observable<FeedBackHomeInfo> getFeedBackHome(@Field("access_token") String token);

    // 提交意见反馈 (FunctionLeaveMessageActivity passes the chosen store's id, then the text)
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/add_leave_message.html")
    Observable<BaseResponse> addLeaveMessage(
            @Field("access_token") String token, @Field("type") String type,
            @Field("projects_id") String projectId, @Field("content") String content);

    // 意见反馈列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/leave_message_list.html")
    Observable<FeedBackListInfo> leaveMessageList(@Field("access_token") String token, @Field("pagesize") String pagesize);

    // 意见反馈详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/more_comment.html")
    Observable<FeedBackListInfo> moreComment(@Field("access_token") String token, @Field("id") String id);

    // 回复
    @FormUrlEncoded
    @POST("xmapi.php?s=/User/reply_user.html")
    Observable<BaseResponse> reply_user(
            @Field("access_token") String token, @Field("rent_id") String rent_id,
            @Field("content") String content);
}

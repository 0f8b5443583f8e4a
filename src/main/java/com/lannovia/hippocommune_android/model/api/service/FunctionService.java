package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.ExpressRes;
import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoomListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls behind the home page functions: cleaning, repairs, messages, bills, rent and the room
 * chooser. A null field is left out of the request by Retrofit.
 */
public interface FunctionService {

    // 项目列表 (room chooser)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/get_project_list.html")
    Observable<SimpleProjectListRes> getProjectList(@Field("keyword") String keyword);

    // 房型列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/get_model_list.html")
    Observable<SimpleModelListRes> getModelList(@Field("projects_id") String projectId);

    // 房间列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/get_room_list.html")
    Observable<SimpleRoomListRes> getRoomList(@Field("house_id") String modelId);

    // 保洁初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/init_clean_form.html")
    Observable<CleanInitRes> initCleanForm(@Field("access_token") String token);

    // 提交保洁预约; FunctionCleanActivity passes time, project, room, address, contact, phone,
    // message and goroom in this order
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/commit_clean_form.html")
    Observable<CleanReserveOrder> commitCleanForm(
            @Field("access_token") String token, @Field("time") String time,
            @Field("projects_id") String projectId, @Field("room_id") String roomId,
            @Field("address") String address, @Field("contacts") String contacts,
            @Field("tel") String tel, @Field("desc") String desc,
            @Field("goroom") String goRoom);

    // 维修初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/init_fix_form.html")
    Observable<FixInitRes> initFixForm(@Field("access_token") String token);

    // 维修可选时间
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/get_maintain_time_line.html")
    Observable<TimeInfo> getMaintainTimeLine(@Field("id") String id);

    // 提交维修; each image url goes out as one images[] field; facilitiesId is the fault type's id
    // and address is the room address, both from FunctionFixActivity
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/commit_fix_form.html")
    Observable<BaseResponse> commitFixForm(
            @Field("access_token") String token, @Field("time") String time,
            @Field("facilities_id") String facilitiesId, @Field("images[]") List<String> urlList,
            @Field("projects_id") String projectId, @Field("room_id") String roomId,
            @Field("address") String address, @Field("content") String content);

    // 留言
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/commit_leave_message.html")
    Observable<BaseResponse> commitLeaveMessage(
            @Field("access_token") String token, @Field("type") String type,
            @Field("content") String content);

    // 自定义首页功能
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/set_custom_function.html")
    Observable<BaseResponse> setCustomFunction(@Field("access_token") String token, @Field("list") String list);

    // 快递列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/express.html")
    Observable<ExpressRes> express(@Field("page") String page);

    // 生活缴费初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/init_pay_bill.html")
    Observable<BillInitRes> initPayBill(@Field("access_token") String token, @Field("pay_type") String payType);

    // 生活缴费提交 (number: room or meter number)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/commit_pay_bill.html")
    Observable<BillCommitRes> commitPayBill(
            @Field("access_token") String token, @Field("pay_type") String payType,
            @Field("money") String money, @Field("number") String number);

    // 其他缴费初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/init_other_pay_bill.html")
    Observable<OtherPayBillProjectBean> initOtherPayBill(@Field("access_token") String token);

    // 其他缴费提交 (in the order its caller passes them: the room number, the project, the amount)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/commit_pay_other_bill.html")
    Observable<BillCommitRes> commitPayOtherBill(
            @Field("access_token") String token, @Field("number") String number,
            @Field("projects_id") String projectId, @Field("money") String money);

    // 交租初始化
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/init_pay_rent.html")
    Observable<PayRentInitRes> initPayRent(
            @Field("access_token") String token, @Field("room_id") String roomId,
            @Field("order_id") String orderID);

    // 提交交租
    @FormUrlEncoded
    @POST("xmapi.php?s=/Function/commit_pay_rent.html")
    Observable<PayRentRes> commitPayRent(
            @Field("access_token") String token, @Field("pay_type") String payType,
            @Field("order_id") String orderID, @Field("room_id") String roomId,
            @Field("coupon_id") String couponId, @Field("order_type") String orderType,
            @Field("expire_start") String expite_sta, @Field("expire_end") String expite_end,
            @Field("extra") String extra);
}

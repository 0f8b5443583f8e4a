package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.DinnerRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategoryRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistoryRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.WashClothesFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrderRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Shop, breakfast, dinner and laundry goods with their orders, plus the cleaning and repair order
 * lists. List calls take lastid and an optional limit; a null field is left out of the request.
 */
public interface GoodsService {

    // 取货地址 (projects_id "0": every store)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/init_fetch_address.html")
    Observable<FetchAddressRes> initFetchAddress(@Field("access_token") String token, @Field("projects_id") String projectId);

    // 取货时间
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/init_fetch_time_list.html")
    Observable<FetchTimeRes> initFetchTimeList(@Field("shop_type") String shopType);

    // 取餐时间
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/init_breakfast_fetch_time_list.html")
    Observable<BreakfastFetchTimeRes> initBreakfastFetchTimeList(@Field("type") String type);

    // 洗衣取件时间
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/init_clothes_fetch_time_list.html")
    Observable<WashClothesFetchTimeRes> initClothesFetchTimeList(@Field("type") String type);

    // 商品分类
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_category.html")
    Observable<GoodsCategoryRes> getCategory(
            @Field("access_token") String token, @Field("projects_id") String projectId,
            @Field("type") String type);

    // 早餐分类
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_breakfast_category.html")
    Observable<BreakfastRes> getBreakfastCategory(
            @Field("access_token") String token, @Field("projects_id") String projectId,
            @Field("type") String type);

    // 晚餐
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_dinner.html")
    Observable<DinnerRes> getDinner(
            @Field("access_token") String token, @Field("date") String date,
            @Field("type") String type);

    // 商品列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_good_list.html")
    Observable<GoodsListRes> getGoodList(
            @Field("access_token") String token, @Field("category_id") String category_id,
            @Field("sort") String sort, @Field("order") String order,
            @Field("lastid") String lastid, @Field("limit") String limit);

    // 热门搜索
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_hot_history.html")
    Observable<HotHistoryRes> getHotHistory(
            @Field("access_token") String token, @Field("key") String key,
            @Field("limit") String limit);

    // 搜索商品
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/search_goods.html")
    Observable<GoodsListRes> searchGoods(
            @Field("access_token") String token, @Field("key") String key,
            @Field("search") String search, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 提交订单; the fields are named after the shop order, breakfast and laundry orders send
    // their own values in the same places
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/create_order.html")
    Observable<CreateOrderRes> createOrder(
            @Field("access_token") String token, @Field("shop_type") String shopType,
            @Field("address_id") String addressId, @Field("express_type") String expressType,
            @Field("order_type") String orderType, @Field("express_fee") String expressFee,
            @Field("pot_setting") String potSetting, @Field("coupons_id") String couponsId,
            @Field("invoice") String invoice, @Field("remark") String remark,
            @Field("product_json") String productJson, @Field("toilet") String toilet,
            @Field("diff") String diff);

    // 商品订单列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_order_list.html")
    Observable<GoodsOrderListRes> getOrderList(
            @Field("access_token") String token, @Field("category_id") String category_id,
            @Field("sort") String sort, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 商品订单详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_order_details.html")
    Observable<GoodsOrderDetailsRes> getOrderDetails(@Field("access_token") String token, @Field("gono") String gono);

    // 早餐订单列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_breakfast_list.html")
    Observable<BreakfastOrderListRes> getBreakfastList(
            @Field("access_token") String token, @Field("projects_id") String projectId,
            @Field("order_type") String orderType, @Field("lastid") String lastid,
            @Field("limit") String limit);

    // 早餐订单详情
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_breakfast_details.html")
    Observable<BreakfastOrderDetailsRes> getBreakfastDetails(@Field("access_token") String token, @Field("order_id") String orderId);

    // 修改订单状态 (goods orders: "1" delete, "2" cancel, "3" refund)
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/change_status.html")
    Observable<BaseResponse> changeStatus(
            @Field("access_token") String token, @Field("order_id") String orderId,
            @Field("status") String status, @Field("reason") String reason);

    // 评价订单
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/remark_order.html")
    Observable<BaseResponse> remarkOrder(
            @Field("access_token") String token, @Field("order_id") String orderId,
            @Field("star") String star, @Field("content") String content,
            @Field("images") String images);

    // 保洁订单列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_clean_order_list.html")
    Observable<CleanOrderRes> getCleanOrderList(
            @Field("access_token") String token, @Field("status") String status,
            @Field("lastid") String lastid, @Field("limit") String limit);

    // 修改保洁订单状态
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/change_clean_order_status.html")
    Observable<BaseResponse> changeCleanOrderStatus(
            @Field("access_token") String token, @Field("order_id") String orderId,
            @Field("status") String status, @Field("reason") String reason);

    // 维修订单列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/get_fix_order_list.html")
    Observable<FixOrderRes> getFixOrderList(
            @Field("access_token") String token, @Field("status") String status,
            @Field("lastid") String lastid, @Field("limit") String limit);

    // 修改维修订单状态
    @FormUrlEncoded
    @POST("xmapi.php?s=/Goods/change_fix_order_status.html")
    Observable<BaseResponse> changeFixOrderStatus(
            @Field("access_token") String token, @Field("order_id") String orderId,
            @Field("status") String status, @Field("appointment") String appointment);
}

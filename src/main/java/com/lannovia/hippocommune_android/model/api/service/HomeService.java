package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Home tab data; the lists that anyone may browse send no token.
 */
public interface HomeService {

    // 首页
    @FormUrlEncoded
    @POST("xmapi.php?s=/Home/get_home_info.html")
    Observable<HomeInfo> getHomeInfo(@Field("access_token") String token);

    // 公寓列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Home/get_projects_list.html")
    Observable<ApartmentListInfo> getProjectsList(
            @Field("page") String page, @Field("area") String area,
            @Field("type") String type, @Field("keywords") String keywords);

    // 精选房源
    @FormUrlEncoded
    @POST("xmapi.php?s=/Home/get_featured_houses.html")
    Observable<HousingListInfo> getFeaturedHouses(@Field("page") String page);

    // 待付款订单
    @FormUrlEncoded
    @POST("xmapi.php?s=/Home/get_order_list.html")
    Observable<PendPaymentListInfo> getOrderList(@Field("access_token") String token);

    // 管家列表
    @FormUrlEncoded
    @POST("xmapi.php?s=/Home/house_list.html")
    Observable<HousekeeperListinfo> houseList(@Field("access_token") String token);
}

/*
 * Callbacks that fill the home page: service phone, messages, ads, projects, function entries,
 * goods, banners, recommended projects and user status. Each comes through its own update method,
 * so one part can change without the others. onRefreshComplete marks the end of a refresh.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.bean.Advertising;
import com.lannovia.hippocommune_android.model.bean.MainPageGoodsBean;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.model.bean.SimpleImageBean;
import com.lannovia.hippocommune_android.value.FunctionMessage;

import java.util.ArrayList;
import java.util.List;

public interface IMainPageView extends IView {

    void updateServicePhone(String servicePhone);

    void onRefreshComplete();

    void onUpdateMessageList(List<MessageBean> messageList);

    /**
     * The one-week list may be null, like the project list and the recommended project list, so
     * implementers must handle a missing list.
     */
    void onUpdateOneWeekList(@Nullable List<SimpleImageBean> headList);

    void onUpdateAdvertising(List<Advertising> list);

    void onUpdateProjectList(@Nullable List<Project> projectList);

    void onUpdateFunctionList(ArrayList<FunctionMessage> datas);

    /**
     * Each goods, project and one-week list may be null on its own, and goodsBanner comes with
     * them.
     */
    void onUpdateGoodsList(@Nullable List<MainPageGoodsBean> goodsList,
            @Nullable List<Project> projectList, @Nullable List<SimpleImageBean> oneWeekList,
            String goodsBanner);

    /**
     * The banner must be non-null, unlike the goodsBanner string passed with the goods lists.
     */
    void onUpdateBanner(@NonNull String banner);

    /**
     * Carries a non-null user profile, while updateStatus below takes no data at all.
     */
    void onUpdateStatusSuccess(@NonNull UserInfo userInfo);

    void onUpdateRecommendProject(@Nullable List<Project> fiveDayProjectList);

    void updateStatus();
}

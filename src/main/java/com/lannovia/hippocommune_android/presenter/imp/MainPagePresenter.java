/*
 * Loads the home screen for the logged-in user in two chained requests, and lets the user change
 * four status flags. getMainPageData first fetches the user profile with the cached token and
 * saves it locally. It then asks the view to refresh its status and fetches the main-page payload.
 * That payload is spread across the view's update callbacks and into shared state: PandaApp's
 * function-choice map, two static Constant fields and cached phone numbers. updateUserInfo sends
 * four status values and merges the server's reply into the stored profile before notifying the
 * view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.mainpage.MainPageRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateStatus;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.bean.MessageBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMainPageView;
import com.lannovia.hippocommune_android.value.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainPagePresenter extends BasePresenter<IMainPageView> {
    private static String TAG = "MainPagePresenter";

    public MainPagePresenter(IMainPageView view) {
        attachView(view);
    }

    public void getMainPageData() {
        // The token is read once and captured, so both requests and the saved profile use this
        // same value.
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes res) {
                UserInfo userInfo = res.getData();
                if (userInfo != null) {
                    // The server's profile is stamped with the request token before it is stored;
                    // updateUserInfo later looks the stored profile up by this same token.
                    userInfo.setToken(token);
                    UserInfoModel.updateUserInfo(userInfo);
                }
            }

            @Override
            protected void requestFail(String code, String message) {

            }

            @Override
            protected void requestComplete() {
                // The main-page request is nested in this callback rather than started alongside,
                // so it begins only once the user-info subscriber reaches requestComplete and the
                // view has been asked to refresh its status.
                attachedView.updateStatus();
                addApiSubScribe(ServiceFactory.getMainPageService().mainRequest(token), new ResponseSubscriber<MainPageRes>() {
                    @Override
                    protected void requestSuccess(MainPageRes result) {
                        MainPageRes.MainPageData data = result.getData();
                        if (data == null) {
                            return;
                        }
                        List<String> recomm_nav = data.getRecomm_nav();//首页推荐导航
                        List<MessageBean> messages = data.getMessages();
                        Map functionMap = PandaApp.getFunctionMap();
                        ArrayList functions = new ArrayList<>();
                        Map<String, Boolean> booleanMap = PandaApp.getFunctionChooseMap();
                        // These static fields are overwritten on each successful load, even with
                        // null when the payload lacks them.
                        Constant.URL_JD = data.getMarker_url();
                        Constant.SERVICE_TIME = data.getService_phone_time();
                        Log.i("===", "===111===" + Constant.SERVICE_TIME);
                        // Every known key is reset to false first, then only the recomm_nav keys
                        // are set to true. For example, keys {a,b,c} with recomm_nav [c,a] end as
                        // a=true, b=false, c=true, and functions holds the entries for c and then
                        // a.
                        for (String key : booleanMap.keySet()) {
                            booleanMap.put(key, false);
                        }
                        // Functions keep the server's recomm_nav order. A nav key missing from the
                        // function map adds a null entry to the list. Without recomm_nav the view
                        // keeps the functions it shows.
                        if (recomm_nav != null) {
                            for (String nav : recomm_nav) {
                                booleanMap.put(nav, true);
                                functions.add(functionMap.get(nav));
                            }
                            attachedView.onUpdateFunctionList(functions);
                        }
                        // The message list is left as it is when messages is null or empty, while
                        // advertising, projects and goods below are passed on even if null.
                        if (messages != null && messages.size() > 0) {
                            attachedView.onUpdateMessageList(messages);
                        }
                        attachedView.onUpdateAdvertising(data.getSlider_lists());//首页广告
                        attachedView.onUpdateRecommendProject(data.getRecmm_projects());
                        attachedView.onUpdateGoodsList(data.getGoods(), data.getProjects(), data.getOne_week(), data.getGoods_banner());
                        // mana_phone is preferred, and manager_phone is used when it is null or
                        // only whitespace. If both are blank, the cached manager_phone keeps its
                        // earlier value.
                        String servicePhone = data.getMana_phone();
                        if (servicePhone == null || servicePhone.trim().length() <= 0) {
                            servicePhone = data.getManager_phone();
                        }
                        if (servicePhone != null && servicePhone.trim().length() > 0) {
                            AppCacheModel.updateValue("manager_phone",servicePhone);
                        }
                        // A blank service_phone leaves both the cached value and the number the
                        // view shows unchanged.
                        String service_phone = data.getService_phone();
                        if (service_phone != null && service_phone.trim().length() > 0) {
                            AppCacheModel.updateValue("service_phone",service_phone);
                            attachedView.updateServicePhone(service_phone);
                        }

                    }

                    @Override
                    protected void requestComplete() {
                        // Ends the view's refresh state from the main-page subscriber, not the
                        // user-info one.
                        attachedView.onRefreshComplete();
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        Log.e(TAG, "code : " + code + "; message : " + message);
                    }
                });
            }
        });
    }

    /**
     * The four flags are sent as strings with the cached token. Nothing is sent when checkToken
     * rejects the token.
     */
    public void updateUserInfo(String room_switch, String allow_clean, String allow_maintain, String allow_express) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            addApiSubScribe(ServiceFactory.getMineService().setUserStatus(token, room_switch, allow_clean, allow_maintain, allow_express), new ResponseSubscriber<UpdateStatus>() {
                @Override
                protected void requestSuccess(UpdateStatus result) {
                    // The stored profile is looked up by token and given the token if its own is
                    // empty. Its four flags are then taken from the server's reply rather than
                    // from the arguments, so the saved profile and the view show the values the
                    // server returned.
                    UserInfo userInfo = UserInfoModel.getUserInfo(token);
                    if (TextUtils.isEmpty(userInfo.getToken())) {
                        userInfo.setToken(token);
                    }
                    userInfo.setRoom_switch(result.getRoom_switch());
                    userInfo.setAllow_clean(result.getAllow_clean());
                    userInfo.setAllow_maintain(result.getAllow_maintain());
                    userInfo.setAllow_express(result.getAllow_express());
                    UserInfoModel.updateUserInfo(userInfo);
                    attachedView.onUpdateStatusSuccess(userInfo);
                }

                @Override
                protected void requestFail(String code, String message) {
                    failLog("MainPagePresenter", "updateUserInfo", code, message);
                }

                @Override
                protected void requestComplete() {

                }
            });
        }

    }
}

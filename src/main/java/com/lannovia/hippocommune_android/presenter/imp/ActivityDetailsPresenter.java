/*
 * Drives an activity detail screen: it loads an activity, signs the user up for it, likes it, and
 * adds or removes it from favorites. Each action reads the cached token, shows loading on the
 * attached view, and hands a circle or mine service observable to addApiSubScribe from
 * BasePresenter. That method runs the request off the main thread and delivers the result back on
 * it. Success calls the matching view callback, requestComplete closes loading, and requestFail
 * logs the code and message and toasts the message. Every action except the detail fetch stops at
 * checkToken when no token is cached; the view is then asked to log in and loading is never shown.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.circle.SignUpRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

import rx.Observable;

/**
 * Detail：活动详情操作类
 */

public class ActivityDetailsPresenter extends BasePresenter<IActivityDetailsView> {

    /**
     * Class label passed to failLog for every failure reported by this presenter.
     */
    private static final String TAG = "ActivityDetailsPresenter";

    /**
     * Attaches the view at once, so every request method can use attachedView from the start,
     * until detachView in BasePresenter clears it.
     */
    public ActivityDetailsPresenter(IActivityDetailsView view) {
        super.attachView(view);
    }

    /**
     * 获取活动详情
     * @param activityID 活动ID
     */
    public void getActivityDetails(@NonNull String activityID) {
        // There is no checkToken call here, so the detail request is sent with whatever token is
        // cached, including none.
        String token = AppCacheModel.getValue("token");

        attachedView.showLoading();
        Observable<ActivityDetailsRes> observable =
                ServiceFactory.getPandaCircleService().getActivityDetails(token, activityID);

        addApiSubScribe(observable, new ResponseSubscriber<ActivityDetailsRes>() {
            @Override
            protected void requestSuccess(ActivityDetailsRes response) {
                ActivityDetails details = response.getData();

                // A successful response without data is shown as a server error, so the view only
                // ever receives a non-null ActivityDetails.
                if (details != null) {
                    attachedView.onRequestActivityDetailsView(details);
                } else {
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "getActivityDetails", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    /**
     * 创建活动订单（报名）
     * @param isFree 是否免费活动
     * @param activityID 活动ID
     * @param name 用户名
     * @param mobile 手机号
     * @param userCode 身份证
     * @param bundle 携带数据
     */
    public void signUp(boolean isFree, @NonNull String activityID, @NonNull String name,
                       @NonNull String mobile, @NonNull String userCode, @NonNull Bundle bundle) {
        String token = AppCacheModel.getValue("token");

        // The token is checked before showLoading, so a missing token leaves no loading indicator
        // to close.
        if (!checkToken(token)) return;

        attachedView.showLoading();
        // Name, mobile number and ID number go to the server as given; no local validation happens
        // here.
        Observable<SignUpRes> observable =
                ServiceFactory.getPandaCircleService().signUpActivity(token, activityID, name, mobile, userCode);

        addApiSubScribe(observable, new ResponseSubscriber<SignUpRes>() {
            @Override
            protected void requestSuccess(SignUpRes response) {
                // A null data object and an empty order number both end in the catch below.
                // getData() returning null makes getO_sn() throw NullPointerException, and an
                // empty orderSn throws one on purpose, so the two cases share one handling path.
                try {
                    //获取订单号
                    String orderSn = response.getData().getO_sn();
                    if (!TextUtils.isEmpty(orderSn)) {
                        attachedView.onSignUpSuccess(orderSn, bundle);
                    } else {
                        throw new NullPointerException("orderSN is empty");
                    }
                } catch (NullPointerException e) {
                    // Without an order number a paid activity cannot go on, so it shows a server
                    // error. A free one still counts as signed up: it passes an empty string as
                    // the order number and forwards the caller's bundle unchanged.
                    if (!isFree) {
                        MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    } else {
                        attachedView.onSignUpSuccess("", bundle);
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "signUp", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    /**
     * 活动点赞操作
     * @param activityID 活动ID
     */
    public void thumb(@NonNull String activityID) {
        String token = AppCacheModel.getValue("token");

        if (!checkToken(token)) return;

        attachedView.showLoading();
        Observable<BaseResponse> observable =
                ServiceFactory.getPandaCircleService().thumb(token, activityID, "2");

        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                // The response body is not read; any successful response counts as liked.
                attachedView.onThumbSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "thumb", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });

    }

    /**
     * 收藏活动
     *
     * @param activityID 活动ID
     */
    public void collection(@NonNull String activityID) {
        String token = AppCacheModel.getValue("token");

        if (!checkToken(token)) return;

        attachedView.showLoading();
        // Favorites use the mine service rather than the circle service, and addFavorite takes the
        // type before the activity ID, the reverse of thumb's argument order.
        Observable<BaseResponse> observable =
                ServiceFactory.getMineService().addFavorite(token, "2", activityID);

        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCollectionSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "collection", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    /**
     * 取消收藏活动
     *
     * @param activityID 活动ID
     */
    public void cancelCollection(@NonNull String activityID) {
        String token = AppCacheModel.getValue("token");

        if (!checkToken(token)) return;

        attachedView.showLoading();
        Observable<BaseResponse> observable =
                ServiceFactory.getMineService().removeFavorite(token, "2", activityID);

        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onCancelCollectionSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "collection", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}

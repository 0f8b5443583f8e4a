/*
 * Logs a user in, either by phone and password or by a third-party type and open id, sending the
 * device's JPush registration id with each request. Both paths continue in checkLiveStatus, which
 * fetches user info with the returned access token before anything is stored. Only when that
 * second request succeeds are the token cached, onLoginSuccess fired, and the user record and
 * is_occu value saved. Loading opens at the start and closes either when the first request fails
 * or when the second request completes.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.user.UserLoginRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public LoginPresenter(ILoginView view) {
        attachView(view);
    }

    /**
     * 手机号登录
     */
    public void Login(String phone, String pass) {
        // Loading stays open across both requests. This method's requestComplete does nothing, so
        // on success the close is left to checkLiveStatus.
        attachedView.showLoading();
        String registrationId = JPushInterface.getRegistrationID(PandaApp.getAppContext());
        Log.d("JPushReceiver", registrationId);
        addApiSubScribe(ServiceFactory.getAccountService().login(phone, pass, registrationId), new ResponseSubscriber<UserLoginRes>() {
            @Override
            protected void requestSuccess(UserLoginRes userLoginRes) {
                checkLiveStatus(userLoginRes);
            }

            @Override
            protected void requestFail(String code, String message) {
                // Loading must be closed here, because checkLiveStatus, which would otherwise
                // close it, is never reached after a failure.
                attachedView.closeLoading();
                Log.e("login fail", "code = " + code + "; message = " + message);
                attachedView.showToast(message);
            }

            @Override
            protected void requestComplete() {
            }
        });
    }

    /**
     * 第三方登录，未绑定手机号时要求绑定
     */
    public void qcLogin(@NonNull final String type, @NonNull final String openID) {
        attachedView.showLoading();
        String registrationID = JPushInterface.getRegistrationID(PandaApp.getAppContext());
        addApiSubScribe(ServiceFactory.getAccountService()
                .qcLogin(type, openID, registrationID), new ResponseSubscriber<UserLoginRes>() {
            @Override
            protected void requestSuccess(UserLoginRes userLoginRes) {
                checkLiveStatus(userLoginRes);
            }

            @Override
            protected void requestFail(String code, String message) {
                attachedView.closeLoading();
                // Only this code is redirected to needBindPhone. Any other code is logged and
                // shown as a toast.
                if (ResponseCode.LOG_IN_TYPE_UNREGISTERED.getCode().equals(code)) {
                    attachedView.needBindPhone();
                } else {
                    Log.e("login fail", "code = " + code + "; message = " + message);
                    attachedView.showToast(message);
                }
            }

            @Override
            protected void requestComplete() {
            }
        });
    }

    /**
     * 判断用户是否已经入住
     */
    private void checkLiveStatus(final UserLoginRes userLoginRes) {
        // Uses the new access token directly, because it is not written to the cache until this
        // request succeeds.
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(userLoginRes.getAccess_token()),
                new ResponseSubscriber<UserInfoRes>() {
                    @Override
                    protected void requestSuccess(UserInfoRes userInfoRes) {
                        attachedView.showToast(R.string.toast_login_success);
                        // Token is stored and login reported only after user info succeeds; if
                        // that request fails, the user stays logged out and is shown the error.
                        final String token = userLoginRes.getAccess_token();
                        AppCacheModel.updateValue("token", token);
                        attachedView.onLoginSuccess();
                        UserInfo userInfo = userInfoRes.getData();
                        // Null user data still counts as a login: the token is already stored and
                        // onLoginSuccess has already fired. Only the user record and isLiveIn are
                        // left unchanged.
                        if (userInfo != null) {
                            // The token is copied into the user record before saving, so the
                            // stored record holds the same token as the cache.
                            userInfo.setToken(token);
                            UserInfoModel.updateUserInfo(userInfo);
                            AppCacheModel.updateValue("isLiveIn", userInfo.getIs_occu());
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        // Closes the loading indicator opened by Login or qcLogin, since neither
                        // of them closes it after a successful first request.
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        Log.e("login fail", "code = " + code + "; message = " + message);
                        attachedView.showToast(message);
                    }
                }
        );
    }
}

/*
 * Fetches the logged-in user's profile, stores it locally and gives it to the view, then tells the
 * view the refresh has ended. Nothing is requested when checkToken rejects the cached token, and
 * in that case onRefreshComplete is not called either.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IUserInfoView;

public class RefreshUserInfoPresenter extends BasePresenter<IUserInfoView> {

    public RefreshUserInfoPresenter(IUserInfoView iView) {
        this.attachView(iView);
    }

    public void getUserInfo() {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token),
                new ResponseSubscriber<UserInfoRes>() {
                    @Override
                    protected void requestSuccess(UserInfoRes response) {
                        UserInfo userInfo = response.getData();
                        // A null profile is neither stored nor shown, but the view still receives
                        // onRefreshComplete.
                        if (userInfo != null) {
                            // The cached token is copied onto the fetched record before it is
                            // stored, so the stored user info carries the token this request used.
                            userInfo.setToken(token);
                            UserInfoModel.updateUserInfo(userInfo);
                            attachedView.initUserInfo(userInfo);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onRefreshComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("SettingsPresenter", "getUserInfo", code, msg);
                    }
                });
    }
}

/*
 * Refreshes the logged-in user's profile. It fetches the profile with the cached token and stores
 * it locally, stamped with that token. The view's updateStatus is called from requestComplete, and
 * failures are logged under the getUserInfo label.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMainPageViewV2;

public class MainPagePresenterV2 extends BasePresenter<IMainPageViewV2> {

    private static String TAG = "MainPagePresenterV2";

    public MainPagePresenterV2(IMainPageViewV2 view) {
        attachView(view);
    }

    public void getMainPageData() {
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().getUserInfo(token), new ResponseSubscriber<UserInfoRes>() {
            @Override
            protected void requestSuccess(UserInfoRes res) {
                UserInfo userInfo = res.getData();
                if (userInfo != null) {
                    // The token is written into the profile before it is stored, because the
                    // server's copy is saved as returned otherwise.
                    userInfo.setToken(token);
                    UserInfoModel.updateUserInfo(userInfo);
                }
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG,"getUserInfo",code,message);
            }

            @Override
            protected void requestComplete() {
                // The status refresh sits in requestComplete, not requestSuccess, so it also runs
                // when the reply carried no profile data.
                attachedView.updateStatus();
            }
        });
    }

}

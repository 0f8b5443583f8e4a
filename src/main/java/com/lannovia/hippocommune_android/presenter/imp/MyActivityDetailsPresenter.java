/*
 * Loads the details of one activity the current user signed up for and hands them to the attached
 * view. The call reads the cached token and returns before showing any loading state when
 * checkToken rejects it. Otherwise it shows loading, sends the request and hides loading in
 * requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetails;
import com.lannovia.hippocommune_android.model.api.bean.circle.MyActivityDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMyActivityDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

/**
 * Detail：我的活动详情
 */
public class MyActivityDetailsPresenter extends BasePresenter<IMyActivityDetailsView> {

    private static final String TAG = "MyActivityDetailsPresenter";

    public MyActivityDetailsPresenter(IMyActivityDetailsView view) {
        attachView(view);
    }

    /**
     * 获取我报名的活动详情
     *
     * @param activityID 活动ID
     */
    public void getActivityDetails(@NonNull String activityID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().getMyActivityDetails(token, activityID),
                new ResponseSubscriber<MyActivityDetailsRes>() {
                    @Override
                    protected void requestSuccess(MyActivityDetailsRes response) {
                        MyActivityDetails details = response.getData();
                        // A success with null data becomes a server-error toast instead of a null
                        // argument, so onRequestActivityDetailsView only ever receives a non-null
                        // details object from this presenter.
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
                        // Failures are logged with the method name, and the view gets no error
                        // callback from this method.
                        failLog(TAG, "getActivityDetails", code, msg);
                    }
                });
    }
}

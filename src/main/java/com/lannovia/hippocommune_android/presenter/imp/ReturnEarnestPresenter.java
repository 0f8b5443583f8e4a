/*
 * Asks the server to return the deposit on one order and hands the two description strings of the
 * reply to the attached view. The method reads the cached token and returns without a request if
 * checkToken rejects it. Otherwise it shows loading and subscribes: success forwards desc and
 * desc1, completion closes loading, and failure is only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnEarnestRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IReturnEarnestView;

public class ReturnEarnestPresenter extends BasePresenter<IReturnEarnestView> {
    private static final String TAG = "ReturnEarnestPresenter";

    public ReturnEarnestPresenter(IReturnEarnestView view) {
        attachView(view);
    }

    /**
     * 退定金
     *
     * @param o_sn 订单
     */
    public void requestReturnEarnest(@NonNull String o_sn) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is shown only after the token check passes, so an early return never leaves it
        // open; requestComplete closes it.
        attachedView.showLoading();
        ResponseSubscriber<RequestReturnEarnestRes> subscriber
                = new ResponseSubscriber<RequestReturnEarnestRes>() {
            @Override
            protected void requestSuccess(RequestReturnEarnestRes bean) {
                attachedView.onRequestSuccess(bean.getDesc(), bean.getDesc1());
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog(TAG, "requestReturnEarnest", errorCode, errorMsg);
            }
        };
        addApiSubScribe(ServiceFactory.getReturnRentService().requestReturnEarnest(token, o_sn), subscriber);
    }
}

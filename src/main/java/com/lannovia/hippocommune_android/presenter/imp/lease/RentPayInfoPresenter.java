/*
 * Loads the rent bill of one order and room for an IDetailsView. The view is attached in the
 * constructor. rentPayment takes the token from AppCacheModel at call time and subscribes through
 * addApiSubScribe, sending the response to getHomeData, or a failure, after failLog, to onError.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.RentPayInfoRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 租金账单（缴租、续租）
 */
public class RentPayInfoPresenter extends BasePresenter<IDetailsView<RentPayInfoRes>> {

    public RentPayInfoPresenter(IDetailsView<RentPayInfoRes> view) {
        attachView(view);
    }

    public void rentPayment(String order_id, String room_id) {
        // The token is read on every call rather than once in the constructor, so the request
        // carries whatever token is cached when it is sent.
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService().rentPayment(token, order_id, room_id), new ResponseSubscriber<RentPayInfoRes>() {
            @Override
            protected void requestSuccess(RentPayInfoRes response) {
                attachedView.getHomeData(response);
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("RentPayInfoPresenter", "rentPayment", code, message);
                attachedView.onError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}

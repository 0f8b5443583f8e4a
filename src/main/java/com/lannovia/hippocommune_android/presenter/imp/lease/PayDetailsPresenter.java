/*
 * Fetches the details of one payment bill, identified by its order number, and hands them to an
 * IDetailsView. The constructor attaches the view, and each paymentDetails call reads the cached
 * token and subscribes to the lease service request through addApiSubScribe. A success reaches
 * getHomeData. A failure is logged under this class and method name, then reported through
 * onError.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 支付账单详情
 */
public class PayDetailsPresenter extends BasePresenter<IDetailsView<PaymentDetailsRes>> {

    public PayDetailsPresenter(IDetailsView<PaymentDetailsRes> view) {
        attachView(view);
    }

    public void paymentDetails(String qc_order_sn) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService().paymentDetails(token, qc_order_sn), new ResponseSubscriber<PaymentDetailsRes>() {
            @Override
            protected void requestSuccess(PaymentDetailsRes response) {
                attachedView.getHomeData(response);
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("PayDetailsPresenter", "paymentDetails", code, message);
                attachedView.onError();
            }

            // Nothing is done on completion, so this subscriber only ever calls getHomeData or
            // onError on the view.
            @Override
            protected void requestComplete() {

            }
        });
    }
}

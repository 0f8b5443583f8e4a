/*
 * Loads one lease order by its order number using the cached token and passes the whole response
 * object to the view's getHomeData. Failures are logged and reported through onError.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 订单详情
 */
public class OrderDetailsPresenterV2 extends BasePresenter<IDetailsView<OrderDetailsRes>> {

    public OrderDetailsPresenterV2(IDetailsView<OrderDetailsRes> view) {
        attachView(view);
    }

    public void orderDetails(String order_sn) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService().orderDetails(token, order_sn), new ResponseSubscriber<OrderDetailsRes>() {
            @Override
            protected void requestSuccess(OrderDetailsRes response) {
                // The response is handed over without checking its data field, so the view must
                // cope with whatever the service parsed.
                attachedView.getHomeData(response);
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("OrderDetailsPresenterV2", "orderDetails", code, message);
                attachedView.onError();
            }

            // This stays empty, so getHomeData and onError are the view's only signals that the
            // request ended.
            @Override
            protected void requestComplete() {

            }
        });
    }
}

/*
 * Fetches the tenant details that prefill the signing form for an order and room, and hands them
 * to an IDetailsView. orderDetailsInit sends the cached token with both ids through the lease
 * service. The response object goes unchanged to getHomeData, while a failure is logged with this
 * class and method name before onError tells the view.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.rent.TenantDetails;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 签约信息初始化
 */
public class WriteInfoPresenter extends BasePresenter<IDetailsView<TenantDetails>> {

    public WriteInfoPresenter(IDetailsView<TenantDetails> view) {
        attachView(view);
    }

    public void orderDetailsInit(String order_id, String room_id) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService().orderDetailsInit(token, order_id, room_id), new ResponseSubscriber<TenantDetails>() {
            @Override
            protected void requestSuccess(TenantDetails response) {
                attachedView.getHomeData(response);
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("WriteInfoPresenter", "orderDetailsInit", code, message);
                attachedView.onError();
            }

            // Left empty: this screen reacts only to success or failure.
            @Override
            protected void requestComplete() {

            }
        });
    }
}

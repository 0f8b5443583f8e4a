/*
 * Fetches the list of orders awaiting payment in a single request and shows it in IListView as a
 * full refresh. The view's loading state is ended in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

public class PendPaymentListPresenter extends BasePresenter<IListView<PendPaymentListInfo.DataBean>> {

    public PendPaymentListPresenter(IListView<PendPaymentListInfo.DataBean> view) {
        this.attachView(view);
    }

    public void getOrderList() {
        // There is no checkToken call, so the request goes out with whatever token is cached.
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getHomeService().getOrderList(token),
                new ResponseSubscriber<PendPaymentListInfo>() {
            @Override
            protected void requestSuccess(PendPaymentListInfo listInfo) {
                // The list is not paged: lastId is always null, and the data, even null, is passed
                // straight to onRefreshData.
                attachedView.onRefreshData(listInfo.getData(),null);
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("PendPaymentListPresenter", "getOrderList", code, msg);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }
        });
    }
}

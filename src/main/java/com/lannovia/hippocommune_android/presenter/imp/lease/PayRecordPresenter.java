/*
 * Loads pages of payment records using the cached token and passes each page to the attached list
 * view. The limit also picks how the page is shown: a limit above one counts as a later page, and
 * any other limit counts as a refresh that gets the data as it came. Completion calls onComplete.
 * A failure is only logged, so the view gets no error callback from this class.
 */
package com.lannovia.hippocommune_android.presenter.imp.lease;

import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class PayRecordPresenter extends BasePresenter<IListView<PaymentRecordListRes.DataBean>> {

    public PayRecordPresenter(IListView<PaymentRecordListRes.DataBean> view) {
        attachView(view);
    }

    public void paymentRecord(String lastId, int limit) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMyLeaseService()
                .paymentRecord(token, lastId, limit + ""), new ResponseSubscriber<PaymentRecordListRes>() {
            @Override
            protected void requestSuccess(PaymentRecordListRes response) {
                List<PaymentRecordListRes.DataBean> data = response.getData();
                // Example: limit 20 with an empty page calls onNoMoreData, and limit 20 with 5
                // rows passes them to onUpdateData. Limit 1 or 0 calls onRefreshData even when the
                // list is empty.
                if (limit > 1) {
                    if (data.size() == 0) {
                        attachedView.onNoMoreData();
                    } else {
                        attachedView.onUpdateData(data, null);
                    }
                } else {
                    attachedView.onRefreshData(data, null);
                }

            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("PayRecordPresenter", "paymentRecord", code, message);
            }
        });
    }
}

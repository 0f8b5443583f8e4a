/*
 * Loads ammeter payment history into a list view, one page number at a time. Paging is by page
 * count, not by a last ID, so every list callback receives a null lastId. The presenter keeps no
 * page state, so the caller must track the page number itself.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

public class PayMentHistoryPresenter extends BasePresenter<IListView<PayMentHistoryInfo.DataBean>> {
    public PayMentHistoryPresenter(IListView<PayMentHistoryInfo.DataBean> view) {
        attachView(view);
    }

    public void paymentHistory(String ammeter_id, int lastPage) {
        String token = AppCacheModel.getValue("token");
        // The page number is sent as text, so 2 becomes "2".
        addApiSubScribe(ServiceFactory.getAmmeterService().paymentHistory(token, ammeter_id, lastPage + ""), new ResponseSubscriber<PayMentHistoryInfo>() {
            @Override
            protected void requestSuccess(PayMentHistoryInfo paymentHistoryInfo) {

                List<PayMentHistoryInfo.DataBean> infoData = paymentHistoryInfo.getData();
                // Page 1 or lower is a first load and refreshes even when empty, while from page 2
                // on an empty page gives onNoMoreData. For example, lastPage 3 with no rows calls
                // onNoMoreData, and lastPage 1 with no rows refreshes to an empty list.
                if(lastPage>1){
                    if (infoData.size() > 0) {
                        attachedView.onUpdateData(infoData,null);
                    } else {
                        attachedView.onNoMoreData();
                    }
                }else{
                    attachedView.onRefreshData(infoData,null);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String message) {
                // Failure is only logged, and the view hears only onComplete from requestComplete.
                failLog("PayMentHistoryPresenter", "paymentHistory", code, message);
            }
        });
    }
}

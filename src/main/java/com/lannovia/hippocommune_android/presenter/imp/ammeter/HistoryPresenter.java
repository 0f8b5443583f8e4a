/*
 * Loads the current month's ammeter history for the cached token and shows it as one simple list,
 * with no paging. A loading indicator opens before the request and closes in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.HistoryInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.ISimpleListView;

import java.util.List;

public class HistoryPresenter extends BasePresenter<ISimpleListView<List<HistoryInfo.DataBean>>> {

    public HistoryPresenter(ISimpleListView<List<HistoryInfo.DataBean>> view) {
        attachView(view);
    }


    public void currentMonth() {
        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getAmmeterService().currentMonth(token), new ResponseSubscriber<HistoryInfo>() {
            @Override
            protected void requestSuccess(HistoryInfo historyInfo) {
                // The whole data list goes to getListInfo in a single call.
                attachedView.getListInfo(historyInfo.getData());
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                // Failure is only logged, and the view gets no error callback.
                failLog("HistoryPresenter", "currentMonth", code, message);
            }
        });
    }
}

/*
 * Loads one page of the unlock record for an IListView and picks the view callback from the page
 * number. unlockRecord sends the page as a string with the cached token, requestComplete forwards
 * onComplete, and a failure is only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp.lock;

import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 开锁记录，page 为 1 时刷新，大于 1 时加载更多
 */
public class UnlockRecordListPresenter extends BasePresenter<IListView<UnlockRecordListRes.DataBean>> {

    public UnlockRecordListPresenter(IListView<UnlockRecordListRes.DataBean> view) {
        attachView(view);
    }

    public void unlockRecord(int page) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getLockService().unlockRecord(token, page + ""), new ResponseSubscriber<UnlockRecordListRes>() {
            @Override
            protected void requestSuccess(UnlockRecordListRes response) {
                List<UnlockRecordListRes.DataBean> data = response.getData();
                // Page 1 or lower replaces the list through onRefreshData, even when it is empty.
                // A later page appends a non-empty result, and an empty later page becomes
                // onNoMoreData. For example, page 3 with no rows calls onNoMoreData, while page 0
                // is treated as a refresh.
                if (page > 1) {
                    if (data.size() > 0) {
                        attachedView.onUpdateData(data, null);
                    } else {
                        attachedView.onNoMoreData();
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
                failLog("UnlockRecordListPresenter", "unlockRecord", code, message);
            }
        });
    }
}

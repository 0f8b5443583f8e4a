/*
 * Loads the rooms whose doors the user can open and feeds them to an ISimpleListView. doorLockList
 * sends the cached token to the lock service. On success only the data list inside the response
 * goes to getListInfo, and requestComplete forwards onComplete to the view. A failure is only
 * written to the log; this presenter sends the view no error call.
 */
package com.lannovia.hippocommune_android.presenter.imp.lock;

import com.lannovia.hippocommune_android.model.api.bean.lock.DoorLockListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.ISimpleListView;

import java.util.List;

/**
 * 可开门的房间列表
 */
public class DoorLockListPresenter extends BasePresenter<ISimpleListView<List<DoorLockListRes.DataBean>>> {

    public DoorLockListPresenter(ISimpleListView<List<DoorLockListRes.DataBean>> view) {
        attachView(view);
    }

    public void doorLockList() {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getLockService().doorLockList(token), new ResponseSubscriber<DoorLockListRes>() {
            @Override
            protected void requestSuccess(DoorLockListRes response) {
                attachedView.getListInfo(response.getData());
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("DoorLockListPresenter", "doorLockList", code, message);
            }
        });
    }
}

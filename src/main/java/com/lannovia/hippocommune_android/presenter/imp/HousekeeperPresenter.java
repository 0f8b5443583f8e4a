/*
 * Loads the housekeeper list for an ISimpleListView in a single request. houseList shows loading
 * and sends the cached token with no checkToken call. On success it hands the response data to
 * getListInfo, and the completion callback both closes loading and calls onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.HousekeeperListinfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleListView;

import java.util.List;

public class HousekeeperPresenter extends BasePresenter<ISimpleListView<List<HousekeeperListinfo.DataBean>>> {

    public HousekeeperPresenter(ISimpleListView<List<HousekeeperListinfo.DataBean>> view) {
        super.attachView(view);
    }

    public void houseList() {

        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getHomeService().houseList(token), new ResponseSubscriber<HousekeeperListinfo>() {
            @Override
            protected void requestSuccess(HousekeeperListinfo housekeeperListinfo) {
                // The data list goes to the view as returned, with no null or empty check.
                attachedView.getListInfo(housekeeperListinfo.getData());
            }

            @Override
            protected void requestComplete() {
                // closeLoading pairs with the earlier showLoading, and onComplete is a separate
                // list callback made right after it.
                attachedView.closeLoading();
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures are only logged, with no toast.
                failLog("HousekeeperPresenter", "houseList", code, msg);
            }
        });
    }
}

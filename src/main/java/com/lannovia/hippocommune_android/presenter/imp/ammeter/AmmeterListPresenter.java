/*
 * Loads the user's meter list with the cached token. It passes the whole response object, not just
 * its data field, to the view's getHomeData, and on failure it logs and calls onError.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 电表列表
 */
public class AmmeterListPresenter extends BasePresenter<IDetailsView<AmmeterListInfo>> {

    public AmmeterListPresenter(IDetailsView<AmmeterListInfo> view) {
        attachView(view);
    }

    public void ammeterList() {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getAmmeterService().ammeterList(token), new ResponseSubscriber<AmmeterListInfo>() {
            @Override
            protected void requestSuccess(AmmeterListInfo ammeterListInfo) {
                attachedView.getHomeData(ammeterListInfo);
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("AmmeterListPresenter", "ammeterList", code, message);
                // On failure, onError is the only notice the view gets, since requestComplete is
                // empty.
                attachedView.onError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}

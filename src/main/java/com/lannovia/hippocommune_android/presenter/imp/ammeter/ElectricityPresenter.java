/*
 * Fetches payment details for one ammeter and hands them to a details view. A failure both logs
 * and calls the view's onError, and completion does nothing.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterPayInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class ElectricityPresenter extends BasePresenter<IDetailsView<AmmeterPayInfo.DataBean>> {

    public ElectricityPresenter(IDetailsView<AmmeterPayInfo.DataBean> view) {
        attachView(view);
    }

    /**
     * ammeter_id and lastmesdate are forwarded unchanged along with the cached token.
     */
    public void electricityFee(String ammeter_id, String lastmesdate) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getAmmeterService().electricityFee(token, ammeter_id, lastmesdate), new ResponseSubscriber<AmmeterPayInfo>() {
            @Override
            protected void requestSuccess(AmmeterPayInfo electricityFeeInfo) {
                // Only the data part of the response reaches the view, through getHomeData.
                attachedView.getHomeData(electricityFeeInfo.getData());
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("ElectricityPresenter", "electricityFee", code, message);
                // onError is the view's only failure signal, since requestComplete is empty here.
                attachedView.onError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}

/*
 * Fetches one laboratory by id and passes it to the details view. The request is sent without a
 * session token. Loading opens before the request and closes in requestComplete. Null data is
 * logged as a data error with no view callback, and a server failure is logged and shown as a
 * toast through the application context.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.Laboratory;
import com.lannovia.hippocommune_android.model.api.bean.laboratory.LaboratoryDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ILaboratoryDetailsView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

public class LaboratoryDetailsPresenter extends BasePresenter<ILaboratoryDetailsView> {

    private static final String TAG = "LaboratoryDetailsPresenter";

    public LaboratoryDetailsPresenter(ILaboratoryDetailsView view) {
        attachView(view);
    }

    /**
     * The id is forwarded to the service unchanged.
     */
    public void getLaboratoryDetails(@NonNull String id) {
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getLaboratoryService()
                .getLaboratoryDetails(id), new ResponseSubscriber<LaboratoryDetailsRes>() {
            @Override
            protected void requestSuccess(LaboratoryDetailsRes laboratoryDetailsRes) {
                Laboratory laboratory = laboratoryDetailsRes.getData();
                // Null data is not reported to the view; it is only logged at level 2, and the
                // view sees nothing but the loading close.
                if (laboratory != null) {
                    attachedView.onLoadDetailsSuccess(laboratory);
                } else {
                    MakeLog.create(2, TAG, "getLaboratoryDetails", "data error", "date is empty");
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "getLaboratoryDetails", code, message);
                // The toast uses the application context, so no view method is involved in
                // reporting the failure.
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }
}

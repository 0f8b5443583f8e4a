/*
 * Sends a transfer request through the other service and reports the outcome to the attached view
 * as success or error.
 */
package com.lannovia.hippocommune_android.presenter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.UpTransferView;

import rx.Observable;

public class UpTransferPresenter extends BasePresenter<UpTransferView> {
    /**
     * Attaches the view at construction, so attachedView is set before upTransfer uses it.
     */
    public UpTransferPresenter(UpTransferView view) {
        attachView(view);
    }
    public void upTransfer(String id, String uid, String Code){
        // The loading indicator is shown before subscribing; requestComplete below is empty, so
        // this class makes no view call when the request ends.
        attachedView.showLoading();
        Observable<BaseResponse> observable = ServiceFactory.getOtherService().upTransfer(id, uid, Code);
        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse result) {
                attachedView.upTransferSuccess();
            }

            @Override
            protected void requestFail(String code, String errorMessage) {
                attachedView.upTransferError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}

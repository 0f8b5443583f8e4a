/*
 * Unbinds the user's bank card with a single request and reports success or failure to a simple
 * view, showing a loading indicator meanwhile.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleView;

public class RemoveBindBankCardPresenter extends BasePresenter<ISimpleView> {

    private static final String TAG = "BindBankCardPresenter";

    public RemoveBindBankCardPresenter(ISimpleView iView) {
        this.attachView(iView);
    }

    /**
     * 解绑银行卡
     */
    public void removeBindBank() {
        // Loading is shown before the token check, so a missing token closes the indicator
        // before returning.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        // The indicator is closed in requestSuccess and requestFail rather than in
        // requestComplete, so each outcome closes it before its view callback runs.
        addApiSubScribe(ServiceFactory.getBankService().removeBindBankCard(token),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        attachedView.closeLoading();
                        attachedView.reqSuccess();
                    }

                    // Left empty because both outcomes already close the loading indicator.
                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // A failure is logged and the view receives reqError; no server message
                        // reaches the user.
                        failLog(TAG, "getBindTypeList", code, msg);
                        attachedView.closeLoading();
                        attachedView.reqError();
                    }
                });
    }

}

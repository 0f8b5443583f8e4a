/*
 * Submits a withdrawal of an amount to a named account for the signed-in user and shows a loading
 * indicator around the request. The indicator opens only after the token check passes and is
 * closed from requestComplete. Success is reported to the view through onRequestWithdrawSuccess.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IWithdrawView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class WithdrawPresenter extends BasePresenter<IWithdrawView> {

    private static final String TAG = "WithdrawPresenter";

    public WithdrawPresenter(IWithdrawView view) {
        attachView(view);
    }

    /**
     * 提现
     *
     * @param openId  openId
     * @param name    提现账号
     * @param money   提现金额
     */
    public void requestWithdraw(@NonNull String openId, @NonNull String name, @NonNull String money) {
        // All three arguments go to the service unchanged, together with the cached token.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Shown only after the token check, so a rejected token never opens the loading indicator.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getCurrencyService().requestWithdraw(token, openId, name, money),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        attachedView.onRequestWithdrawSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        // A failure is written to the log twice, once by failLog and once by
                        // MakeLog, and the view gets no failure callback.
                        failLog(TAG, "requestWithdraw", code, message);
                        MakeLog.create(2, TAG, "requestWithdraw", "request error", message);
                    }
                });
    }
}

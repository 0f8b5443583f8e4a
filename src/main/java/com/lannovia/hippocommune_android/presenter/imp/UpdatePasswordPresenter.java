/*
 * Resets the account password for a phone number with a verification code, shows the loading
 * indicator around the request, and reports success to the IUpdatePasswordView.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IUpdatePasswordView;

@SuppressWarnings("unchecked")
public class UpdatePasswordPresenter extends BasePresenter<IUpdatePasswordView> {

    public UpdatePasswordPresenter(IUpdatePasswordView view) {
        attachView(view);
    }

    /**
     * No cached token is read or checked; the request carries only the phone, new password and
     * code. A failure is only logged through failLog, so the view gets no failure callback.
     */
    public void updatePassword(String phone, String newPassword, String verifyCode) {
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getAccountService().updatePassword(phone, newPassword, verifyCode),
                new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onUpdateSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("UpdatePasswordPresenter", "updatePassword", code, message);
            }
        });
    }
}

/*
 * Registers an account with mobile number, password and verification code, sending the device's
 * push registration id with it. On success the returned access token is cached under the "token"
 * key, which the other presenters read before their requests, and the view shows a success toast
 * and moves on.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.user.RegisterRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IRegisterView;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    public RegisterPresenter(IRegisterView registerView) {
        this.attachView(registerView);
    }

    public void register(String mobile, String password, String verifyCode) {
        attachedView.showLoading();
        String registrationId = JPushInterface.getRegistrationID(PandaApp.getAppContext());

        // The last four register parameters are sent as null. No token check is made, since the
        // user has no token before registering.
        addApiSubScribe(ServiceFactory.getAccountService().register(mobile, password, verifyCode, registrationId,null,null,null,null),
                new ResponseSubscriber<RegisterRes>() {
                    @Override
                    protected void requestSuccess(RegisterRes response) {
                        AppCacheModel.updateValue("token", response.getAccess_token());
                        attachedView.showToast(R.string.toast_register_success);
                        attachedView.onRegisterSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("RegisterPresenter", "requestFail", code, msg);
                        // The server's failure message is shown as is; the loading indicator is
                        // closed separately in requestComplete.
                        attachedView.showToast(msg);
                    }
                });
    }

}

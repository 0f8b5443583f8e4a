/*
 * Registers a new account for a third-party sign-in. register sends the phone, password,
 * verification code, invitation code and third-party profile together with this device's JPush
 * registration ID. On success it stores the returned access token under "token" and tells the view
 * the login succeeded.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.user.RegisterRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBindRegisterView;

public class BindRegisterPresenter extends BasePresenter<IBindRegisterView> {

	private static final String TAG = "BindRegisterPresenter";

	public BindRegisterPresenter(IBindRegisterView iBindRegisterView) {
		attachView(iBindRegisterView);
	}

	/**
	 * 第三方注册
	 */
	public void register(@NonNull String phone, @NonNull String password, @NonNull String verifyCode,
						 @NonNull String invitationCode, @NonNull String nickName, @NonNull String headImgUrl,
						 @NonNull String openId) {
		attachedView.showLoading();
		String registrationID = JPushInterface.getRegistrationID(PandaApp.getAppContext());

		addApiSubScribe(ServiceFactory.getAccountService().register(phone, password, verifyCode,
				registrationID, invitationCode, nickName, headImgUrl, openId),
				new ResponseSubscriber<RegisterRes>() {
					@Override
					protected void requestSuccess(RegisterRes res) {
						// The token is cached before the view is told, so anything started from
						// loginSuccess can read it from AppCacheModel.
						AppCacheModel.updateValue("token", res.getAccess_token());
						attachedView.showToast(R.string.toast_login_success);
						attachedView.loginSuccess();
					}

					@Override
					protected void requestComplete() {
						attachedView.closeLoading();
					}

					@Override
					protected void requestFail(String code, String msg) {
						// Failures are only logged; the view gets no message.
						failLog(TAG, "register", code, msg);
					}
				});
	}
}

/*
 * Registers this device's push registration id with the server for the logged-in user, then tells
 * the view that the step has finished. If either the cached token or the registration id is empty,
 * it returns early with only a log entry and sends nothing.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.util.MakeLog;

public class PushPresenter extends BasePresenter<IPushView> {
	public static final String TAG = "PushPresenter";

	public PushPresenter(IPushView iView) {
		this.attachView(iView);
	}

	public void initRegistrationID() {
		String token = AppCacheModel.getValue("token");
		if (!checkToken(token)){
			MakeLog.create(2, TAG, "initRegistrationID", "params error", "token is empty");
			return;
		}
		String registrationId = JPushInterface.getRegistrationID(PandaApp.getAppContext());
		if(TextUtils.isEmpty(registrationId)) {
			MakeLog.create(2, TAG, "initRegistrationID", "params error", "registration id is empty");
			return;
		}
		addNetSubScribe(ServiceFactory.getPushService().initRegistrationID(token, registrationId),
				new ResponseSubscriber<BaseResponse>() {
					// No response data is used; the view learns the outcome only through
					// onPushComplete.
					@Override
					protected void requestSuccess(BaseResponse response) {

					}

					@Override
					protected void requestComplete() {
						attachedView.onPushComplete();
					}

					@Override
					protected void requestFail(String code, String msg) {
						failLog(TAG, "initRegistrationID", code, msg);
					}

					@Override
					public void onError(Throwable e) {
						// The base error handling runs first. In a dev build the error is then
						// turned into an AssertionError so that it cannot go unnoticed; other
						// builds carry on after the base handling.
						super.onError(e);
						if (PandaApp.isDev()) {
							throw new AssertionError("init registrationID error");
						}
					}
				});
	}
}

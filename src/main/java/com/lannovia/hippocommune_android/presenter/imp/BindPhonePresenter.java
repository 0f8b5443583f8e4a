/*
 * Drives binding a phone number to a third-party account. getVerifyCode asks the server about the
 * number and, from the failure code it gets back, records in bindType whether the number is
 * already registered ("3") or not yet ("1"). bindPhone must run after that check: it either binds
 * through the account service and then loads the user's profile, or hands the entered data to the
 * view for registration. bindType is the only state shared between the two calls, and it is
 * cleared after each bindPhone.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfoRes;
import com.lannovia.hippocommune_android.model.api.bean.user.UserLoginRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBindPhoneView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

public class BindPhonePresenter extends VerifyPresenter<IBindPhoneView> {

	public static final String TAG = "BindPhonePresenter";

	/**
	 * Set only inside getVerifyCode's failure callback and reset to null at the end of every
	 * bindPhone call, so each phone check allows one bind attempt; any value other than "3" or "1"
	 * makes bindPhone do nothing.
	 */
	public String bindType;    // 绑定操作类型

	public BindPhonePresenter(IBindPhoneView view) {
		super(view);
	}

	/**
	 * The outcome arrives through requestFail, where the two registration codes are the expected
	 * results; a success response leaves bindType unchanged.
	 */
	public void getVerifyCode(final String phoneNumber) {
		attachedView.showLoading();
		addApiSubScribe(ServiceFactory.getAccountService().verifyPhone(phoneNumber),
				new ResponseSubscriber<BaseResponse>() {
					@Override
					protected void requestComplete() {
						attachedView.closeLoading();
					}

					@Override
					protected void requestSuccess(BaseResponse bean) {
					}

					@Override
					protected void requestFail(String code, String msg) {
						// The server message is toasted for every failure code, including the two
						// that set bindType.
						MakeToast.show(msg);
						if (ResponseCode.REGISTER_PHONE_HAS_BEEN_REGISTERED.getCode().equals(code)) {
							bindType = "3";
						} else if (ResponseCode.REGISTER_PHONE_NOT_REGISTER_YET.getCode().equals(code)) {
							bindType = "1";
						} else {
							// Any other code counts as a failed send, and bindType is cleared so a
							// later bindPhone is a no-op.
							bindType = null;
							failLog(TAG, "verifyPhoneNumber", code, msg);
							MakeToast.create(PandaApp.getAppContext(), ResponseCode.VERIFY_SEND_FAIL.getDescription());
						}

						// Only the not-registered case requests a code through the two-argument
						// overload here; other failure codes clear bindType first, so a value left
						// over from an earlier call does not trigger it.
						if (bindType != null && !ResponseCode.REGISTER_PHONE_HAS_BEEN_REGISTERED.getCode().equals(code)) {
							getVerifyCode(phoneNumber, bindType);
						}
					}
				});
	}

	public void bindPhone(@NonNull String phoneNumber, @NonNull String verifyCode, @NonNull String type,
						  @NonNull String openId, @NonNull String nickName, @NonNull String headImgUrl) {
		// Example: after a check returned REGISTER_PHONE_HAS_BEEN_REGISTERED, bindType is "3" and
		// the bind request is sent; after REGISTER_PHONE_NOT_REGISTER_YET it is "1" and the view
		// is sent to registration instead.
		if ("3".equals(bindType)) {
			// The JPush registration ID of this device is passed along with the bind request.
			String registrationID = JPushInterface.getRegistrationID(PandaApp.getAppContext());

			addApiSubScribe(ServiceFactory.getAccountService().bindPhone(phoneNumber, verifyCode, type,
					registrationID, openId, nickName, headImgUrl),
					new ResponseSubscriber<UserLoginRes>() {
						@Override
						protected void requestSuccess(UserLoginRes bean) {
							//登录成功，直接获取用户信息
							checkLiveStatus(bean);
						}

						@Override
						protected void requestComplete() {
							attachedView.closeLoading();
						}

						@Override
						protected void requestFail(String code, String msg) {
							failLog(TAG, "bindPhone", code, msg);
						}
					});
		} else if ("1".equals(bindType)) {
			// No request is made in this branch; the view receives all the bind inputs to carry
			// into registration.
			attachedView.needRegister(phoneNumber, verifyCode, type,
					openId, nickName, headImgUrl);
		}
		bindType = null;
	}

	/**
	 * 获取用户信息
	 */
	private void checkLiveStatus(final UserLoginRes userLoginRes) {
		// Runs only after a successful bind; the token from the bind response is used to load the
		// profile and is cached only once that load succeeds.
		addApiSubScribe(ServiceFactory.getMineService().getUserInfo(userLoginRes.getAccess_token()),
				new ResponseSubscriber<UserInfoRes>() {
					@Override
					protected void requestSuccess(UserInfoRes res) {
						attachedView.showToast(R.string.toast_login_success);
						String token = userLoginRes.getAccess_token();
						MakeLog.create(1, "LoginPresenter", "login", "token", "***");
						AppCacheModel.updateValue("token", token);
						attachedView.onLoginSuccess();

						UserInfo userInfo = res.getData();
						// A missing profile still counts as a login; only the cached user record
						// and the isLiveIn flag are skipped.
						if (userInfo != null) {
							userInfo.setToken(token);
							UserInfoModel.updateUserInfo(userInfo);
							AppCacheModel.updateValue("isLiveIn", userInfo.getIs_occu());
						}
					}

					@Override
					protected void requestComplete() {
						attachedView.closeLoading();
					}

					@Override
					protected void requestFail(String code, String msg) {
						failLog(TAG, "getUserInfo", code, msg);
					}
				});
	}
}

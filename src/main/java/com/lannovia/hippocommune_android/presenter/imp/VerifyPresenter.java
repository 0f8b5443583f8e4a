/*
 * Requests a verification code for a phone number and signs the request with a key built from the
 * phone, the device serial and the current time. No token is needed. The view is touched only
 * through a toast on failure, and success and completion do nothing.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.util.DeviceUtils;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.Utils;

/**
 * 获取验证码接口
 *
 */

public class VerifyPresenter<T extends IVerifyView> extends BasePresenter<T> {

    public VerifyPresenter(T view) {
        attachView(view);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param type
     */
    public void getVerifyCode(String phone, String type) {
        // The same time string is hashed into the key and also sent beside it in the request.
        String time = DateUtils.getCurrentMillis();
        String keys = getKeys(phone, time);
        addApiSubScribe(ServiceFactory.getAccountService().getVerifyCode(phone, type, keys, time), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {

            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String code, String message) {
                MakeLog.create(2, "VerifyPresenter", "getVerifyCode", "fail", "code : " + code + "; message : " + message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * The key is the first 16 characters of md5(first 16 characters of md5(phone + serial) +
     * time). Both hashes must be at least 16 characters long or substring throws, and a different
     * device serial gives a different key for the same phone and time.
     */
    private String getKeys(String phone, String microTime) {

        String serial = DeviceUtils.getSerial();

        String tempToken = Utils.md5(phone + serial);
        String realToken = tempToken.substring(0, 16) + microTime;
        String key = Utils.md5(realToken);
        return key.substring(0, 16);

    }


}

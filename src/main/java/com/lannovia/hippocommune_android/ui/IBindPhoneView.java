package com.lannovia.hippocommune_android.ui;

/**
 * needRegister passes the third-party profile along with the phone and verify code so registration
 * can continue.
 */
public interface IBindPhoneView extends IVerifyView {

    void onLoginSuccess();

    void needRegister(String phone,
                      String verifyCode,
                      String type,
                      String openId, String nickname,
                      String headUrl);
}

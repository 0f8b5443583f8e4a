package com.lannovia.hippocommune_android.ui;

/**
 * needRegister passes the third-party profile along with the phone so registration can continue.
 */
public interface IBindPhoneView extends IVerifyView {

    void onLoginSuccess();

    void needRegister(String openId,
                      String sex,
                      String nickname,
                      String type, String phone,
                      String avatar);
}

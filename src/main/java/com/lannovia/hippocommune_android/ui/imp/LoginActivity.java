/*
 * Signs a user in either with phone number and password or through QQ or WeChat authorization via
 * UMShareAPI, and hands the actual request to LoginPresenter. For third-party login, the click
 * handler records loginType and shareMedia. The auth callback then stores the returned identity
 * fields and calls qcLogin, and if the presenter reports that a phone must be bound, those stored
 * fields are passed to BindPhoneActivity. After a successful login, PushPresenter registers for
 * push and onPushComplete closes the screen. onResume also closes it whenever PandaApp reports a
 * logged-in user.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.presenter.imp.LoginPresenter;
import com.lannovia.hippocommune_android.presenter.imp.PushPresenter;
import com.lannovia.hippocommune_android.ui.ILoginView;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页
 *
 */
public class LoginActivity extends LoadingActivity implements ILoginView, IPushView {

    @BindView(R.id.edit_phone_activity_login)
    EditText etPhoneNumber;
    @BindView(R.id.edit_password_activity_login)
    EditText etPassword;

    private LoginPresenter loginPresenter;
    private PushPresenter pushPresenter;
    private UMAuthListener authListener;
    private SHARE_MEDIA shareMedia;

    private static final int REQUEST_CODE_REGISTER = 0;
    private static final int REQUEST_CODE_PASSWORD = 1;
    private static final int REQUEST_CODE_BIND = 2;

    private String loginType = "0";  // 授权登录类型（type = 1为微信登录，type=2为qq登录，type = 0为用户名密码登录）
    private static final String TAG = "LoginActivity";
    /**
     * Copy of loginType taken when authorization completes; together with openID, nickname and
     * headUrl, it is what needBindPhone forwards.
     */
    private String type;
    private String openID;
    private String nickname;
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this);
        pushPresenter = new PushPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves at once whenever a user is already logged in, including on the first resume after
        // onCreate.
        if (PandaApp.isLogin()) {
            finish();
        }
    }

    private void initView() {
        // 第三方登录回调接口
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // With a null map, nothing is stored and no login request is made.
                if (map != null) {
                    type = loginType;
                    nickname = map.get("name");
                    headUrl = map.get("iconurl");
                    // WeChat (1) reports the id under openid and QQ (2) under uid. For any other
                    // type, openID keeps its previous value and qcLogin still runs with it.
                    switch (loginType) {
                        case "1":
                            openID = map.get("openid");
                            break;
                        case "2":
                            openID = map.get("uid");
                            break;
                        case "3":
                            break;
                        default:
                            break;
                    }
                    loginPresenter.qcLogin(loginType, openID);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                MakeLog.createError(TAG, "UMAuth onError", "auth fail", throwable.getMessage(), throwable);

                // 解析错误信息
                String partten = "错误信息：.*$";
                Pattern pattern = Pattern.compile(partten);
                Matcher matcher = pattern.matcher(throwable.getMessage());
                // Keeps the text after the full-width colon that follows the marker. A message
                // ending in the marker, the colon and X splits into two parts and shows a toast of
                // X. If X contains another full-width colon, the split gives more than two parts
                // and no toast is shown.
                if (matcher.find()) {
                    String errorMessage = matcher.group();
                    String[] temp = errorMessage.split("：");
                    if (temp.length == 2) {
                        MakeToast.create(LoginActivity.this, temp[1]);
                    }
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                MakeLog.create(2, TAG, "UMAuth onCancel", "auth fail", "user cancel");
                // A cancelled authorization also clears the stored authorization for that
                // platform, using this same listener as the callback.
                UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, share_media, this);
            }
        };
    }

    @OnClick(R.id.button_activity_login)
    public void onLogInClick() {
        // Checks run in order: empty phone, invalid phone, then empty password. The first failure
        // shows its toast and stops, and the presenter is called only when all three pass.
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        }
        if (!TextVerification.isPhoneNumber(phoneNumber)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MakeToast.create(this, R.string.toast_password_is_empty);
            return;
        }
        loginPresenter.Login(phoneNumber, password);
    }

    @OnClick(R.id.image_qq_activity_login)
    public void onQQLogInClick() {
        loginType = "2";
        // shareMedia remembers the last platform tried, so onBackPressed can clear its
        // authorization.
        shareMedia = SHARE_MEDIA.QQ;
        // The outcome arrives asynchronously in authListener's onComplete, onError or onCancel.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    @OnClick(R.id.image_wechat_activity_login)
    public void onWeChatClick() {
        loginType = "1";
        shareMedia = SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @OnClick(R.id.text_register_activity_login)
    public void onNewUserRegisterClick() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivityForResult(intent, REQUEST_CODE_REGISTER);
    }

    @OnClick(R.id.text_forget_password_activity_login)
    public void onForgetPsdClick() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PASSWORD);
    }

    @OnClick(R.id.frame_close_activity_login)
    public void onCloseClick() {
        onBackPressed();
    }

    @Override
    public void onLoginSuccess() {
        // Login alone does not close the screen: push registration comes next, and onPushComplete
        // then calls finishBranch.
        pushPresenter.initRegistrationID();
    }

    @Override
    public void onBackPressed() {
        if (shareMedia != null) {
            // Clears the authorization of the last platform tried, if any, before leaving; after
            // phone-only use shareMedia is null and this step is skipped.
            UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, shareMedia, authListener);
        }

        super.onBackPressed();
    }

    @Override
    public void needBindPhone() {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        // These are the values captured in onComplete. If binding is requested after a password
        // login, they are null or left over from an earlier attempt.
        intent.putExtra("type", type);
        intent.putExtra("openID", openID);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headUrl", headUrl);
        startActivityForResult(intent, REQUEST_CODE_BIND);
    }

    @OnClick(R.id.text_protocol_activity_login)
    public void onProtocolClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_protocol_activity_register));
        intent.putExtra("url", "http://www.agreement.example/xmapi.php?s=/User/reg_agreement.html");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginPresenter.detachView(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its request code, is passed to UMShareAPI; the register, password
        // and bind request codes get no handling of their own here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onPushComplete() {
        finishBranch();
    }
}

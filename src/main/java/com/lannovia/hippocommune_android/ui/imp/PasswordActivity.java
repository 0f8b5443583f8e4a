package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.BindRegisterPresenter;
import com.lannovia.hippocommune_android.ui.IBindRegisterView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 设置密码：第三方登录绑定未注册的手机号后，设置密码完成注册
 * BindPhoneActivity passes the phone, the verify code and the third-party account (type, openID,
 * nickname, headUrl). The password is checked here, then the account is registered and the login
 * branch is closed.
 */
public class PasswordActivity extends LoadingActivity implements IBindRegisterView {

    @BindView(R.id.top_layout_activity_password)
    TopLayout topLayout;
    @BindView(R.id.edit_password_activity_password)
    PFRegularEditText passwordEdit;
    @BindView(R.id.edit_confirm_password_activity_password)
    PFRegularEditText confirmPasswordEdit;

    private BindRegisterPresenter presenter;

    private String phone;
    private String verifyCode;
    private String openID;
    private String nickname;
    private String headUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        ButterKnife.bind(this);
        presenter = new BindRegisterPresenter(this);

        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("verifyCode");
        openID = getIntent().getStringExtra("openID");
        nickname = getIntent().getStringExtra("nickname");
        headUrl = getIntent().getStringExtra("headUrl");

        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_password);
    }

    @OnClick(R.id.text_complete_button_activity_password)
    public void onFinishClick() {
        String password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MakeToast.create(this, R.string.toast_password_is_empty);
            return;
        } else if (password.length() < 6) {
            MakeToast.create(this, R.string.toast_password_length_illegal);
            return;
        }
        if (!password.equals(confirmPassword)) {
            MakeToast.create(this, R.string.toast_password_not_same);
            return;
        }
        // The register call fills mobile, password, verify code, (push id), invitation code,
        // nickname, head image and openid in that order; there is no invitation code here.
        presenter.register(phone, password, verifyCode, "", nickname, headUrl, openID);
    }

    @Override
    public void loginSuccess() {
        // Registered and logged in: the whole login branch is done.
        finishBranch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

/*
 * Links a phone number to an account described by the openID, nickname, headUrl and type extras
 * this screen receives. The user requests an SMS code, which starts a 60-second countdown on the
 * button, and then taps next. The next step sends the phone, the code and the four extras to
 * BindPhonePresenter.bindPhone. The presenter answers with needRegister, which passes everything
 * on to PasswordActivity, or with onLoginSuccess, which ends the flow.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.BindPhonePresenter;
import com.lannovia.hippocommune_android.ui.IBindPhoneView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class BindPhoneActivity extends LoadingActivity implements IBindPhoneView {
    /**
     * This tag is used in the log entry written when the intent extras are incomplete.
     */
    private static final String TAG = "BindPhoneActivity";

    @BindView(R.id.top_layout_activity_bind_phone)
    TopLayout topLayout;
    @BindView(R.id.edit_phone_activity_bind_phone)
    PFRegularEditText phoneEdit;
    @BindView(R.id.edit_verify_activity_bind_phone)
    PFRegularEditText verifyCodeEdit;
    @BindView(R.id.text_get_verify_code_activity_bind_phone)
    PFRegularTextView getVerifyText;

    private BindPhonePresenter presenter;
    /**
     * These four values are read from the intent in initMessage. Each is null if its extra is
     * missing, and checkMessage blocks the bind in that case.
     */
    private String openID;
    private String nickname;
    private String headUrl;
    private String type;
    /**
     * The countdown's remaining seconds. It drops to 0 during a countdown and is reset to 60 when
     * the countdown ends.
     */
    private int time = 60;
    private Handler timerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        presenter = new BindPhonePresenter(this);
        initView();
        initMessage();
    }

    private void initView() {
        initTopLayout();
    }

    private void initMessage() {
        openID = getIntent().getStringExtra("openID");
        nickname = getIntent().getStringExtra("nickname");
        headUrl = getIntent().getStringExtra("headUrl");
        type = getIntent().getStringExtra("type");
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @Override
    public void needRegister(String phone, String verifyCode, String type, String openID, String nickname, String headUrl) {
        Intent intent = new Intent(this, PasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCode", verifyCode);
        intent.putExtra("type", type);
        intent.putExtra("openID", openID);
        intent.putExtra("nickname", nickname);
        intent.putExtra("headUrl", headUrl);
        startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        // A successful login ends the whole branch, not only this screen.
        finishBranch();
    }

    @OnClick(R.id.text_get_verify_code_activity_bind_phone)
    public void onGetVerifyCodeClick() {
        String telNumber = phoneEdit.getText().toString();
        // The emptiness test uses trimmed text, but isPhoneNumber and the presenter receive the
        // text untrimmed.
        if (telNumber.trim().length() <= 0) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
        } else if (!TextVerification.isPhoneNumber(telNumber)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
        } else {
            // The button is disabled during the countdown. Its text then goes 59, 58 … 0 once a
            // second, and at 61 s it becomes clickable again with time reset to 60.
            getVerifyText.setClickable(false);
            getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
            getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (time > 0) {
                        time--;
                        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
                        timerHandler.postDelayed(this, 1000);
                    } else {
                        getVerifyText.setClickable(true);
                        time = 60;
                        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        getVerifyText.setText(R.string.text_refresh_verify_activity_register);
                    }
                }
            };
            // The first tick runs one second after the click, while the code request goes out
            // right away.
            timerHandler.postDelayed(r, 1000);
            presenter.getVerifyCode(telNumber);
        }
    }

    @OnClick(R.id.text_next_step_activity_bind_phone)
    public void onNextStepClick() {
        // This step only checks that the phone and code are not blank; unlike the get-code click,
        // it does not check the phone's format.
        String telNumber = phoneEdit.getText().toString();
        if (telNumber.trim().length() <= 0) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
        } else {
            String verifyCode = verifyCodeEdit.getText().toString();
            if (verifyCode.trim().length() <= 0) {
                MakeToast.create(this, R.string.toast_verify_is_empty);
            } else {
                if (checkMessage()) {
                    presenter.bindPhone(telNumber, verifyCode, type, openID, nickname, headUrl);
                } else {
                    // Missing intent extras are only logged; the user sees no toast and nothing is
                    // sent.
                    MakeLog.create(2, TAG, "onNextStepClick", "null exception", "get data from intent error");
                }
            }
        }
    }

    private boolean checkMessage() {
        // The check needs every extra to be present and non-blank, so a headUrl of "  " makes it
        // false.
        return openID != null && openID.trim().length() > 0
                && nickname != null && nickname.trim().length() > 0
                && headUrl != null && headUrl.trim().length() > 0
                && type != null && type.trim().length() > 0;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);
        // Detaching the presenter stops its callbacks from reaching this destroyed activity.
        presenter.detachView(this);
    }
}

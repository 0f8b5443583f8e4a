/*
 * Resets a forgotten password in two steps. First the user requests a verification code for the
 * entered phone number, which starts a 60-second countdown on the request button. Then the code
 * and a new password are sent to UpdatePasswordPresenter, together with the phone captured in the
 * first step. The countdown is a self-reposting Runnable on timerHandler that shares the time
 * field, and onDestroy stops it by clearing the handler. A successful update shows a toast and
 * closes the screen.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.UpdatePasswordPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IUpdatePasswordView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 功能：忘记密码
 */

public class ForgetPasswordActivity extends LoadingActivity
        implements IVerifyView, IUpdatePasswordView{

    /**
     * ForgetPassword 顶部控件
     */
    @BindView(R.id.top_layout_activity_forget_password)
    TopLayout topLayout;
    /**
     * ForgetPassword 控件
     */
    @BindView(R.id.text_phone_number_activity_forget_password)
    TextView phoneText;
    @BindView(R.id.edit_verify_activity_forget_password)
    EditText verifyEdit;
    @BindView(R.id.edit_new_pass_activity_forget_password)
    EditText newPassEdit;
    @BindView(R.id.text_get_verify_code_activity_forget_password)
    TextView getVerifyText;

    /**
     * Set only by onGetVerifyCodeClick. onLoginClick sends the number captured at the last code
     * request, or null if no request was made.
     */
    private String userPhone;

    /**
     * 验证码倒计时
     */
    private int time = 60;
    /**
     * Created during activity construction, so it posts to the main thread and the countdown can
     * update views directly.
     */
    private Handler timerHandler = new Handler();

    /**
     * 检测用户信息的 Presenter
     */
    private VerifyPresenter<IVerifyView> verifyPresenter;
    private UpdatePasswordPresenter updatePasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        verifyPresenter = new VerifyPresenter<>(this);
        updatePasswordPresenter = new UpdatePasswordPresenter(this);

        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setCloseStyle(1);
        topLayout.setTitle(R.string.text_title_activity_forget_password);
    }

    @OnClick(R.id.text_get_verify_code_activity_forget_password)
    public void onGetVerifyCodeClick() {
        userPhone = phoneText.getText().toString();
        // Emptiness is checked first so it gets its own message; only non-empty input reaches the
        // format check.
        if (TextUtils.isEmpty(userPhone)){
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        }
        if (!TextVerification.isPhoneNumber(userPhone)){
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }

        // The button is disabled before the countdown starts, so a second request cannot start a
        // parallel timer on the shared time field.
        getVerifyText.setClickable(false);
        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
        /**
         * 通过Handler实现定时任务
         */
        Runnable countDown = new Runnable() {
            @Override
            public void run() {
                // Trace: the label shows 60 at the click, and each tick one second apart lowers it
                // by one, so tick 60 shows 0. Tick 61 finds time at 0, restores the label and
                // resets time to 60, which re-enables the button about 61 seconds after the click.
                if (time > 0){
                    time--;
                    getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
                    // Posts itself again; the callbacks are removed in onDestroy.
                    timerHandler.postDelayed(this, 1000L);
                } else {
                    getVerifyText.setClickable(true);
                    time = 60;
                    getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    getVerifyText.setText(R.string.text_refresh_verify_activity_register);
                }
            }
        };
        // The first tick waits one second because the starting value was already shown above. The
        // code request is sent right after the timer is scheduled.
        timerHandler.postDelayed(countDown, 1000L);
        verifyPresenter.getVerifyCode(userPhone,"2");
    }

    @Override
    public void onUpdateSuccess() {
        MakeToast.create(this, R.string.toast_update_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verifyPresenter.detachView(this);
        updatePasswordPresenter.detachView(this);
        // Removes every pending post on this handler, which stops a running countdown from
        // touching views after destroy.
        timerHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.text_login_button_activity_forget_password)
    public void onLoginClick(){
        String verifyCode = verifyEdit.getText().toString();
        String newPass =  newPassEdit.getText().toString();
        // Checks run in order: code present, password present, then password at least 6
        // characters. For example, a password of "12345" passes the first two checks and stops at
        // the length check.
        if (TextUtils.isEmpty(verifyCode)){
            MakeToast.create(this, R.string.hint_input_verify);
            return;
        }
        if (TextUtils.isEmpty(newPass)){
            MakeToast.create(this, R.string.hint_input_password);
            return;
        } else if (newPass.length() < 6){
            MakeToast.create(this,R.string.toast_password_length_illegal);
            return;
        }

        updatePasswordPresenter.updatePassword(userPhone, newPass, verifyCode);
    }
}

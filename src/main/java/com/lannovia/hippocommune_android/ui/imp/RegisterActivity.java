/*
 * Drives phone registration. It checks the input locally, then asks VerifyPresenter for a
 * verification code while running a 60-second resend countdown on a Handler. It then passes the
 * phone number, password and code to RegisterPresenter. After the register success callback it
 * starts push registration through PushPresenter. Only the push completion callback ends the flow,
 * through finishBranch. ButterKnife binds the views in onCreate, which must happen before any
 * click handler reads them.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.presenter.imp.PushPresenter;
import com.lannovia.hippocommune_android.presenter.imp.RegisterPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IPushView;
import com.lannovia.hippocommune_android.ui.IRegisterView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;

public class RegisterActivity extends LoadingActivity implements IVerifyView, IRegisterView, IPushView {

    @BindView(R.id.edit_phone_activity_register)
    EditText phoneEdit;
    @BindView(R.id.edit_verify_activity_register)
    EditText verifyEdit;
    @BindView(R.id.edit_password_activity_register)
    EditText passwordEdit;
    @BindView(R.id.text_get_verify_code_activity_register)
    TextView getVerifyText;

    /**
     * Created when the activity is constructed, so countdown ticks run on that thread's looper,
     * where views can be updated.
     */
    private Handler timerHandler = new Handler();
    /**
     * Seconds left in the resend countdown. The value is shared across ticks and reset to 60 when
     * the countdown ends.
     */
    private int time = 60;
    private VerifyPresenter<IVerifyView> verifyPresenter;
    private RegisterPresenter registerPresenter;
    private PushPresenter pushPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding comes before presenter creation, and before any click can reach the handlers
        // that read the bound fields.
        ButterKnife.bind(this);
        verifyPresenter = new VerifyPresenter<>(this);
        registerPresenter = new RegisterPresenter(this);
        pushPresenter = new PushPresenter(this);

        initView();
    }

    private void initView() {

    }

    @OnClick(R.id.image_close_activity_register)
    public void onCloseClick() {
        onBackPressed();
    }

    @OnClick(R.id.text_get_verify_code_activity_register)
    public void onGetVerifyClick() {
        //获取验证码
        String phone = phoneEdit.getText().toString();
        // Empty and malformed numbers are rejected before the countdown starts, so the label stays
        // clickable.
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(RegisterActivity.this, R.string.toast_phone_is_empty);
            return;
        } else if (!TextVerification.isPhoneNumber(phone)) {
            MakeToast.create(RegisterActivity.this, R.string.toast_phone_illegal);
            return;
        }
        //倒计时
        getVerifyText.setClickable(false);
        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
        // The task re-posts itself every second. The label shows 60 at once, 59 after one second,
        // and 0 after sixty seconds. The tick at sixty-one seconds finds time at 0, makes the view
        // clickable again, resets time to 60 and restores the resend text.
        Runnable countDownTask = new Runnable() {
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
        timerHandler.postDelayed(countDownTask, 1000);
        verifyPresenter.getVerifyCode(phone, "1");
    }

    @OnClick(R.id.text_register_button_activity_register)
    public void onRegisterClick() {
        // Fields are checked in order and only the first problem is shown. Here the phone number
        // is checked only for emptiness, not for format.
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MakeToast.create(RegisterActivity.this, R.string.hint_input_phone_number);
            return;
        }

        String verify = verifyEdit.getText().toString();
        if(TextUtils.isEmpty(verify)){
            MakeToast.create(RegisterActivity.this, R.string.hint_input_verify);
            return;
        }

        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            MakeToast.create(RegisterActivity.this, R.string.hint_input_password);
            return;
        } else if (password.length() < 6) {
            MakeToast.create(RegisterActivity.this, R.string.toast_password_length_illegal);
            return;
        }

        // The arguments go in as phone, password, code, which is not the order in which they were
        // read above.
        registerPresenter.register(phone, password, verify);
    }

    @OnClick(R.id.text_log_in_activity_register)
    public void onLoginClick(){
        // Finishing after starting the login screen takes registration off the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Only the verify and register presenters are detached here; pending countdown callbacks are
     * removed from timerHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);
        verifyPresenter.detachView(this);
        registerPresenter.detachView(this);
    }

    @Override
    public void onRegisterSuccess() {
        // Registration success does not close the activity. Closing waits for onPushComplete.
        pushPresenter.initRegistrationID();
    }

    @OnClick(R.id.text_protocol_activity)
    public void onProtocolClick() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", getString(R.string.text_protocol_activity_register));
        intent.putExtra("url", "http://agreement.example/xmapi.php?s=/User/reg_agreement.html");
        startActivity(intent);
    }

    @Override
    public void onPushComplete() {
        finishBranch();
    }
}

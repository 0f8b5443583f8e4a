/*
 * Adds a co-tenant to an order given as the "orderID" intent extra. The user enters a phone number
 * and asks for a verification code. That click starts a one-second Handler countdown on the button
 * and sends the code request through VerifyPresenter. The confirm click checks the phone and the
 * code, then sends the order ID, phone and code to AddCotenantPresenter. On success the page
 * closes through finishWithOK.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.AddCotenantPresenter;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.ui.IAddCotenantView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.TextVerification;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 添加合住人页面V
 */

public class AddCotenantActivity extends LoadingActivity implements IAddCotenantView, IVerifyView {

    @BindView(R.id.top_layout_activity_add_cotenant)
    TopLayout topLayout;
    @BindView(R.id.text_phone_activity_add_cotenant)
    EditText phoneEdit;
    @BindView(R.id.edit_verify_activity_add_cotenant)
    TextView verifyEdit;
    @BindView(R.id.text_get_verify_code_activity_add_cotenant)
    TextView getVerifyText;

    private String mOrderID;
    private AddCotenantPresenter presenter;
    /**
     * Created on the UI thread, so the countdown runnable runs there and may touch views directly.
     */
    private Handler timerHandler = new Handler();
    private VerifyPresenter<IVerifyView> verifyPresenter;
    /**
     * Seconds left in the countdown, shared between the click handler and the runnable. It is
     * reset to 60 when the countdown ends.
     */
    private int time = 60;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cotenant);
        ButterKnife.bind(this);

        mOrderID = getIntent().getStringExtra("orderID");
        // finish() does not return from onCreate, so the presenters and the views below are still
        // set up when the extra is missing.
        if (TextUtils.isEmpty(mOrderID)) {
            MakeToast.create(this, R.string.toast_intent_error);
            finish();
        }

        presenter = new AddCotenantPresenter(this);
        verifyPresenter = new VerifyPresenter<>(this);

        initView();
    }

    private void initView() {
        initTopLayout();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    @OnClick(R.id.text_get_verify_code_activity_add_cotenant)
    public void onGetVerifyClick() {
        // The checks run in a fixed order, each with its own toast: empty number, the signed-in
        // user's own number, then a malformed number.
        String userPhone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        } else if (userPhone.equals(UserInfoModel.getUserInfo().getMobile())) {
            MakeToast.create(this, R.string.text_toast_can_not_add_self);
            return;
        } else if (!TextVerification.isPhoneNumber(userPhone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }

        // 开始倒数
        getVerifyText.setClickable(false);
        getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
        getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));

        // Each tick lowers time by one and re-posts itself. Starting at 60, the button reads 59
        // after one second and 0 after sixty. The tick at sixty-one seconds finds 0, restores the
        // button and resets time.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (time > 0) {
                    time--;
                    getVerifyText.setText(getString(R.string.text_refresh_verify_count_down, time));
                    timerHandler.postDelayed(this, 1000);
                } else {
                    // 倒数结束，恢复按键状态
                    getVerifyText.setClickable(true);
                    time = 60;
                    getVerifyText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    getVerifyText.setText(R.string.text_refresh_verify_activity_register);
                }
            }
        };
        // The first tick waits a second, so the text set just above stays for a full second.
        timerHandler.postDelayed(runnable, 1000);

        // 获取验证码
        verifyPresenter.getVerifyCode(userPhone, "5");
    }

    @OnClick(R.id.text_confirm_add_activity_add_cotenant)
    public void onConfirmClick() {
        // Confirm checks only emptiness and format. The code must also be non-empty before the
        // request is sent.
        String userPhone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(userPhone)) {
            MakeToast.create(this, R.string.toast_phone_is_empty);
            return;
        } else if (!TextVerification.isPhoneNumber(userPhone)) {
            MakeToast.create(this, R.string.toast_phone_illegal);
            return;
        }

        String verify = verifyEdit.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            MakeToast.create(this, R.string.toast_verify_is_empty);
            return;
        }

        // Sends the order ID taken from the intent together with the entered phone and code.
        presenter.addCotenant(mOrderID, userPhone, verify);
    }

    @Override
    public void onAddCotenantSuccess() {
        finishWithOK();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);
        // Both presenters hold this view, so each must be detached.
        presenter.detachView(this);
        verifyPresenter.detachView(this);
    }
}

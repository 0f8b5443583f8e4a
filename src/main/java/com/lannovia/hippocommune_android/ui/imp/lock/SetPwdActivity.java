/*
 * Checks the user's mobile by SMS code before a lock password is set. The mobile, a display form
 * of it and room_id arrive as extras. The tv_getCode click asks VerifyPresenter to send a code and
 * starts a 60-second resend countdown. The menu item submits the typed code through
 * LockPresenter.setPassword. Success opens ChangePwdTwoActivity with isSetPwd true, which sends
 * the user through steps two and three in set-password mode.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.imp.VerifyPresenter;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IVerifyView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 修改密码/设置密码，获取短信
 */
public class SetPwdActivity extends LoadingActivity implements IDetailsView<BaseResponse>, IVerifyView {

    private LockPresenter lockPresenter;
    /**
     * Sends code requests; this activity implements IVerifyView to receive its callbacks.
     */
    private VerifyPresenter<IVerifyView> presenter;
    /**
     * mobile is the number sent in both requests; the separate showMobile extra is only displayed.
     */
    private String mobile, room_id;
    @BindView(R.id.top_layout_activity_set_pwd)
    TopLayout topLayout;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        ButterKnife.bind(this);
        lockPresenter = new LockPresenter(this);
        presenter = new VerifyPresenter<>(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        room_id = intent.getStringExtra("room_id");
        mobile=intent.getStringExtra("mobile");
        String showMobile=intent.getStringExtra("showMobile");

        topLayout.init(this);
        topLayout.setMenuText(R.string.text_menu_next, getResources().getColor(R.color.colorPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editCode.getText().toString().trim();
                // A blank or whitespace-only code shows a toast and sends nothing, and the loading
                // overlay is never shown.
                if (TextUtils.isEmpty(code)){
                    showToast("验证码不能为空");
                    return;
                }
                showLoading();
                // Only the mobile and code slots are filled here. The password itself is sent
                // later from ChangePwdThreeActivity.
                lockPresenter.setPassword("1",mobile,code,"","","");
            }
        });

        tvMobile.setText(showMobile);
    }

    /**
     * Created while the activity is constructed on the main thread, so the countdown runs on the
     * UI thread and can update views.
     */
    private Handler timerHandler = new Handler();
    /**
     * Seconds left in the countdown. It is shared across taps and reset to 60 when the countdown
     * ends.
     */
    private int time = 60;
    @OnClick(R.id.tv_getCode)
    public void onViewClicked() {
        // Disabling clicks keeps a second countdown from starting while one is running.
        tvGetCode.setClickable(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.text_color_level_three));
        tvGetCode.setBackgroundResource(R.drawable.circle2_slide_d2d2d2);
        tvGetCode.setText("重新发送 " + time + "s");
        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                // Each tick decrements time and reschedules itself one second later. Starting at
                // 60, the label reads 59 after one second and 0 after sixty; the next tick, about
                // 61 seconds after the tap, restores the button.
                if (time > 0) {
                    time--;
                    tvGetCode.setText("重新发送 " + time + "s");
                    tvGetCode.setBackgroundResource(R.drawable.circle2_slide_d2d2d2);
                    timerHandler.postDelayed(this, 1000);
                } else {
                    tvGetCode.setClickable(true);
                    time = 60;
                    tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvGetCode.setBackgroundResource(R.drawable.circle2_slide_2fbe6a);
                    tvGetCode.setText("获取验证码");
                }
            }
        };
        timerHandler.postDelayed(runnableCode, 1000);
        // The code request goes out at once, and the countdown runs whatever the request's
        // outcome.
        presenter.getVerifyCode(mobile, "6");
    }

    @Override
    public void getHomeData(BaseResponse response) {
        closeLoading();
        // isSetPwd true switches steps two and three to setup wording and to the setPassword
        // request.
        startActivity(new Intent(this, ChangePwdTwoActivity.class).putExtra("isSetPwd",true).putExtra("room_id", room_id));
    }

    @Override
    public void onError() {
        // Only the overlay is cleared; the typed code stays so it can be resubmitted.
        closeLoading();
    }

    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

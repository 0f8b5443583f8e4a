/*
 * Middle step of both flows: collects the new six-digit password without contacting the server. It
 * hands the password, room_id and the isSetPwd flag to ChangePwdThreeActivity for confirmation.
 * Here isSetPwd only changes the title and prompt. It extends BaseActivity instead of
 * LoadingActivity because it never waits on a request.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

/**
 * 修改门锁密码：第二步，输入新密码
 */
public class ChangePwdTwoActivity extends BaseActivity {

    @BindView(R.id.top_layout_activity_unlock)
    TopLayout topLayout;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.edit_pwd)
    PayPsdInputView inputView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Declared final because the anonymous click listener below captures both values.
        final String room_id = getIntent().getStringExtra("room_id");
        final boolean isSetPwd = getIntent().getBooleanExtra("isSetPwd",false);

        topLayout.init(this);

        if (isSetPwd){
            topLayout.setTitle("设置密码");
            tv_tips.setText("请设置6位密码");
        }else {
            topLayout.setTitle("修改密码");
            tv_tips.setText("请设置新的6位密码");
        }

        topLayout.setMenuText(R.string.text_menu_next, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Short entries are ignored, so the next screen always receives exactly six
                // digits.
                if (inputView.getPasswordString().length() == 6) {
                    // isSetPwd must be forwarded; without it step three defaults to false and
                    // sends a changePassword request instead of setPassword.
                    startActivity(new Intent(ChangePwdTwoActivity.this, ChangePwdThreeActivity.class).putExtra("isSetPwd",isSetPwd).putExtra("pwd", inputView.getPasswordString()).putExtra("room_id", room_id));
                }
            }
        });

        inputView.setTextChangedListener(new PayPsdInputView.onTextChangedListener() {
            @Override
            public void onTextChanged(int num, String text) {
                // The menu text turns primary only at six digits, matching the length check on the
                // click.
                if (num == 6) {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.textHint));
                }
            }
        });
    }

}

/*
 * Final step of both the set-password and change-password flows: the user re-enters the new
 * six-digit password, which must match the "pwd" extra passed from ChangePwdTwoActivity. The
 * "isSetPwd" extra chooses the title, the prompt and the LockPresenter request: setPassword for
 * first-time setup, changePassword otherwise. Either success arrives in getHomeData, which shows a
 * SuccessDialog with the server's message. The dialog's button returns to
 * FunctionOpenDoorActivity.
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
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.imp.lock.LockPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.function.FunctionOpenDoorActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;
import com.lannovia.hippocommune_android.view.pop.SuccessDialog;

/**
 * 修改门锁密码：第三步，再次输入密码
 */
public class ChangePwdThreeActivity extends LoadingActivity implements IDetailsView<BaseResponse> {

    private LockPresenter lockPresenter;
    /**
     * type is the request kind for changePassword and differs from the value sent in the first
     * step; room_id is filled from the intent.
     */
    private String room_id,type = "2";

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
        lockPresenter = new LockPresenter(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // First entry of the new password from step two; it is compared with the confirmation on
        // each valid click.
        String pwd = intent.getStringExtra("pwd");
        room_id = intent.getStringExtra("room_id");
        // Defaults to false when absent, so the change-password wording and request apply unless
        // the set-password path passed true.
        boolean isSetPwd = intent.getBooleanExtra("isSetPwd",false);

        topLayout.init(this);

        if (isSetPwd){
            topLayout.setTitle("设置密码");
            tv_tips.setText("再次输入6位密码");
        }else {
            topLayout.setTitle("修改密码");
            tv_tips.setText("再次输入新的6位密码");
        }
        topLayout.setMenuText(R.string.text_menu_confirm, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputView.getPasswordString().length() == 6) {
                    // A mismatch shows a toast and keeps the user on this screen. For example,
                    // "123456" followed by "123465" sends nothing. A match sends both copies.
                    if (pwd.equals(inputView.getPasswordString())){
                        if (isSetPwd){
                            // The mobile and code slots are empty because SetPwdActivity already
                            // sent them in its own setPassword call before this flow began.
                            showLoading();
                            lockPresenter.setPassword("2","","",room_id,pwd,inputView.getPasswordString());
                        }else {
                            showLoading();
                            // The old-password slot is empty because ChangePwdOneActivity sent the
                            // old password in its own request.
                            lockPresenter.changePassword(type,room_id, "",pwd,inputView.getPasswordString());
                        }
                    }else {
                        MakeToast.create(ChangePwdThreeActivity.this,"两次输入不一致");
                    }
                }
            }
        });

        inputView.setTextChangedListener(new PayPsdInputView.onTextChangedListener() {
            @Override
            public void onTextChanged(int num, String text) {
                // Six digits switch the confirm text to the primary colour, matching the length
                // check on the click.
                if (num == 6) {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    topLayout.getTvMenuTV().setTextColor(getResources().getColor(R.color.textHint));
                }
            }
        });
    }

    @Override
    public void getHomeData(BaseResponse response) {
        closeLoading();
        SuccessDialog dialog = new SuccessDialog(ChangePwdThreeActivity.this);
        // Taps outside the dialog cannot dismiss it, so the button is the way onward from the
        // success message.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show(response.getSussmsg(), "", new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent intent = new Intent(ChangePwdThreeActivity.this,FunctionOpenDoorActivity.class);
                // If FunctionOpenDoorActivity is already in the task, the activities above it,
                // including these password steps, are finished instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError() {
        // Only the overlay is dismissed; the entered digits stay so the user can confirm again.
        closeLoading();
    }

}

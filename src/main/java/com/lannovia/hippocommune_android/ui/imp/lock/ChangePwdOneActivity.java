/*
 * Collects the current six-digit lock password as the first step of changing it. The menu item
 * acts only once six digits are entered: it shows the loading overlay and sends the digits through
 * LockPresenter. The presenter reports back through getHomeData on success or onError on failure.
 * Success opens ChangePwdTwoActivity with the same room_id; failure only clears the overlay so the
 * user can try again.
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
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

/**
 * 修改门锁密码：第一步，输入旧密码
 */
public class ChangePwdOneActivity extends LoadingActivity implements IDetailsView<BaseResponse> {

    /**
     * Created in onCreate after the views are bound, with this activity as its view, so request
     * results come back to getHomeData or onError.
     */
    private LockPresenter lockPresenter;
    private String room_id;
    /**
     * Request kind passed unchanged as the first argument to changePassword; the third step sends
     * a different value.
     */
    private String type = "1";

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
        // Room whose lock is being changed; it is read once here and forwarded to the next step.
        room_id = getIntent().getStringExtra("room_id");

        topLayout.init(this);
        topLayout.setTitle("修改密码");
        topLayout.setMenuText(R.string.text_menu_next, getResources().getColor(R.color.textHint), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries shorter than six digits make the tap do nothing, with no message shown.
                if (inputView.getPasswordString().length() == 6) {
                    showLoading();
                    // Only the old password is sent; the last two arguments stay empty because the
                    // new password is entered in later steps.
                    lockPresenter.changePassword(type,room_id, inputView.getPasswordString(),"","");
                }
            }
        });

        tv_tips.setText("请输入旧的6位密码");

        inputView.setTextChangedListener(new PayPsdInputView.onTextChangedListener() {
            @Override
            public void onTextChanged(int num, String text) {
                // The menu text takes the primary colour only at exactly six digits, matching the
                // length check on the click.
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
        startActivity(new Intent(this, ChangePwdTwoActivity.class).putExtra("room_id", room_id));
    }

    @Override
    public void onError() {
        closeLoading();
    }

}

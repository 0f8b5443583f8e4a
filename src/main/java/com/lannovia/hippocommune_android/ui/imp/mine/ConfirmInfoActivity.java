/*
 * Shows the identity data recognised from both sides of the ID card (IDInfo.DataBean, given as
 * the Serializable extra "idCardInfo") for the user to check, and on confirm submits it as the
 * user's certificate through SubmitIDCardPresenter. A success closes the screen; a failure shows
 * the server's message and keeps the screen open for another try.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;
import com.lannovia.hippocommune_android.presenter.imp.SubmitIDCardPresenter;
import com.lannovia.hippocommune_android.ui.ISimpleViewTwo;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 确认身份信息
 */
public class ConfirmInfoActivity extends LoadingActivity implements ISimpleViewTwo {
    private IDInfo.DataBean idCardInfo;
    private SubmitIDCardPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_info);
        idCardInfo = (IDInfo.DataBean) getIntent().getSerializableExtra("idCardInfo");
        presenter = new SubmitIDCardPresenter(this);
        initView();
    }

    private void initView() {
        TopLayout topLayout = (TopLayout) findViewById(R.id.top_layout_activity_confirm_info);
        topLayout.init(this);
        topLayout.setTitle("确认身份信息");

        if (idCardInfo == null) {
            idCardInfo = new IDInfo.DataBean();
        }
        ((TextView) findViewById(R.id.text_name_activity_confirm_info))
                .setText("姓名：" + text(idCardInfo.getRealname()));
        ((TextView) findViewById(R.id.text_number_activity_confirm_info))
                .setText("证件号码：" + text(idCardInfo.getNumber()));
        ((TextView) findViewById(R.id.text_nationality_activity_confirm_info))
                .setText("国籍：" + text(idCardInfo.getNationality()));
        ((TextView) findViewById(R.id.text_address_activity_confirm_info))
                .setText("地址：" + text(idCardInfo.getUser_address()));
        ((TextView) findViewById(R.id.text_date_activity_confirm_info))
                .setText("有效期：" + text(idCardInfo.getStart_date()) + " - " + text(idCardInfo.getEnd_date()));

        findViewById(R.id.button_confirm_activity_confirm_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No hand-held picture is taken in this flow, so that field is left out.
                presenter.submitCertificate(idCardInfo.getRealname(), idCardInfo.getNumber(),
                        idCardInfo.getIdpic(), idCardInfo.getIdpicbg(), null,
                        idCardInfo.getStart_date(), idCardInfo.getEnd_date(),
                        idCardInfo.getUser_address(), idCardInfo.getNationality());
            }
        });
    }

    private String text(String value) {
        return value != null ? value : "";
    }

    @Override
    public void reqSuccess() {
        MakeToast.create(this, "认证成功");
        finishWithOK();
    }

    @Override
    public void reqError(String code, String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

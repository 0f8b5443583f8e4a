/*
 * Screen for topping up a room's electricity. It shows the project, the room and the current
 * balance, and turns an entered amount into a bill that is paid in PayActivity. The room comes in
 * as the serialized "info" extra; initView reads it, then initPresenter asks ElectricityPresenter
 * for fee info, whose reply in getHomeData supplies the meter id. onConfirmClick requires a login
 * and that id, sends the bill through PayBillPresenter, and commitSuccess opens payment. A
 * successful payment result closes this screen.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterListInfo;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.AmmeterPayInfo;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.presenter.imp.PayBillPresenter;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.ElectricityPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.IPayBillView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.LoginActivity;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;

public class PayForElectricity extends LoadingActivity implements
        IDetailsView<AmmeterPayInfo.DataBean>,
        IPayBillView {

    @BindView(R.id.top_layout_activity_pay_for_electricity)
    TopLayout topLayout;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_room)
    TextView tv_room;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.edit_price)
    EditText edit_price;

    /**
     * Request code shared by startActivityForResult in commitSuccess and the check in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 0;

    /**
     * Room chosen on the previous screen, read from the intent in initView; it feeds the fee
     * request, the header texts and the record screen.
     */
    private AmmeterListInfo.DataBean dataBean;

    private ElectricityPresenter electricityPresenter;
    private PayBillPresenter presenter;

    /**
     * Bill type sent with commitBill; commitSuccess passes the same "5" to PayActivity as
     * orderType.
     */
    private String payType = "5";
    /**
     * Meter id, empty until getHomeData stores it; while it is empty, onConfirmClick does nothing.
     */
    private String ammeter = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_electricity);
        ButterKnife.bind(this);
        // initView must run first, because initPresenter reads dataBean for the fee request.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        electricityPresenter = new ElectricityPresenter(this);
        presenter = new PayBillPresenter(this);
        // The loader is closed by getHomeData on success or by onError.
        showLoading();
        electricityPresenter.electricityFee(dataBean.getRooms_id(), dataBean.getProject_id());
    }

    private void initView() {
        dataBean = (AmmeterListInfo.DataBean) getIntent().getSerializableExtra("info");

        topLayout.init(this);
        topLayout.setMenuText(R.string.record,
                getResources().getColor(R.color.colorPrimary),
                30, 30);
        // The menu text opens RecordActivity for the same room id.
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PayForElectricity.this, RecordActivity.class)
                        .putExtra("room_id", dataBean.getRooms_id()));
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        // A user who is not logged in gets a toast and the login screen, and no bill is sent.
        if (!PandaApp.isLogin()) {
            MakeToast.create(this, R.string.toast_not_login_yet);
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Returns without a message while the fee reply has not yet given a meter id.
        if (TextUtils.isEmpty(ammeter)) return;

        // Only emptiness is checked; the trimmed text is passed on unchanged as the price.
        String price = edit_price.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            MakeToast.create(this, R.string.hint_input_amount_activity_function_live_bill);
            return;
        }
        presenter.commitBill(payType, price, ammeter);
    }


    @Override
    public void getHomeData(AmmeterPayInfo.DataBean dataBean) {
        closeLoading();
        // The parameter shadows the field: dataBean here is the fee reply, while this.dataBean is
        // the room from the intent. The balance is shown with the unit "度" appended.
        ammeter = dataBean.getAmmeter();
        tv_project.setText(this.dataBean.getProjects_title());
        tv_room.setText(this.dataBean.getHouse_number() + " " + this.dataBean.getRoom_num());
        tv_balance.setText(dataBean.getBalance() + "度");
    }

    @Override
    public void onError() {
        closeLoading();
    }

    @Override
    public void commitSuccess(@NonNull BillCommitRes.BillCommit commit) {
        // The server's order type, total and order number are passed to PayActivity, and its
        // result comes back in onActivityResult.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderType", "5");
        intent.putExtra("subType", commit.getO_type());
        intent.putExtra("total", commit.getTotal_amount());
        intent.putExtra("orderNumber", commit.getO_sn());
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }


    @Override
    public void initForm(@NonNull ArrayList<BillInit> list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment closes the screen; any other result leaves it open so the user
        // can try again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            finish();
        }
    }

    @Override
    public void loadError(String message, String tag) {

    }

    @Override
    public void HeZhaError(String message) {

    }

    @Override
    public void HeZhaSuccess(String message) {

    }
}

/*
 * Shows one pending bill entry and starts payment for it. onCreate reads three extras from the
 * launching Intent: the group data under "headerData", the single order under "childData", and a
 * "type" string. It then fills the text views from them. The pay button hands the order id and
 * type to MyUserMessagePresenter. payOrdersSuccess opens PayActivity with the returned order
 * details, while payOrdersError only shows a toast.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.presenter.imp.MyUserMessagePresenter;
import com.lannovia.hippocommune_android.ui.MyIListView;
import com.lannovia.hippocommune_android.ui.imp.PayActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.List;

public class PendPaymentDetailsActivity extends BaseActivity implements MyIListView<UserMessage> {
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_bottom_price)
    TextView tv_bottom_price;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.top_layout_fragments_live)
    TopLayout topLayout;

    /**
     * Both beans are cast from the Intent and used without null checks, so a launch missing either
     * extra fails with a NullPointerException in initView.
     */
    private PendPaymentListInfo.DataBean headerData;
    private PendPaymentListInfo.DataBean.OrdersBean childData;

    private MyUserMessagePresenter myUserMessagePresenter;
    private String type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder searches the window's decor
        // view and throws when a required view is absent.
        setContentView(R.layout.activity_bill_pay_details);
        ButterKnife.bind(this);

        myUserMessagePresenter = new MyUserMessagePresenter(this);
        // initData must run before initView, which dereferences headerData and childData.
        initData();
        initView();
    }
    private void initData() {
        Intent intent = getIntent();
        headerData = (PendPaymentListInfo.DataBean) intent.getSerializableExtra("headerData");
        childData = (PendPaymentListInfo.DataBean.OrdersBean) intent.getSerializableExtra("childData");
        type = intent.getStringExtra("type");
    }

    private void initView() {
        topLayout.init(this);
        tv_project.setText(headerData.getProject_title());
        tv_style.setText(headerData.getHouse_title() + " " + headerData.getRoom_num());
        tv_desc.setText("备注：" + childData.getDesc());
        tv_type_name.setText(childData.getType_name());
        // The same count string fills both the price view and the bottom total.
        tv_price.setText(childData.getCount());
        tv_bottom_price.setText(childData.getCount());
    }

    @OnClick(R.id.btn_to_pay)
    public void onBtn(){
        // Nothing is returned here; the outcome is handled in payOrdersSuccess or payOrdersError.
        myUserMessagePresenter.getpayOrders(childData.getOid(),type);
    }

    /**
     * These list callbacks do nothing on this screen.
     */
    @Override
    public void onUpdateData(@NonNull List<UserMessage> data, String lastID) {

    }
    @Override
    public void onRefreshData(@NonNull List<UserMessage> data, String lastID) {

    }
    @Override
    public void onNoMoreData() {

    }
    @Override
    public void onComplete() {

    }

    @Override
    public void payOrdersSuccess(BillCommitRes data) {
        // Only the response's data object is read. PayActivity receives the order number, the
        // order type under both "orderType" and "subType", and the total amount.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderNumber", data.getData().getO_sn());
        intent.putExtra("orderType", data.getData().getO_type());
        intent.putExtra("subType", data.getData().getO_type());
        intent.putExtra("total", data.getData().getTotal_amount());
        startActivity(intent);
    }

    @Override
    public void payOrdersError(String msg) {
        // The message is shown as is, and the screen stays open so the button can be pressed
        // again.
        showToast(msg);
    }
}

package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.OrderDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IOrderDetailsView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.List;

/**
 * 租约订单详情（推送打开的旧页面）
 * Loads the order named by the "orderID" extra and shows its basic, tenant, manager and order
 * sections as title/value rows. The pay button appears only when the order can be paid and opens
 * PayRentActivity; the two links open the payment records and the life-service orders.
 */
public class OrderDetailsActivity extends LoadingActivity implements IOrderDetailsView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.activity_order_details)
    RelativeLayout rootRelative;
    @BindView(R.id.top_layout_activity_order_details)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_order_details)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_pay_rent_button_activity_order_details)
    PFRegularTextView textPayRentButton;
    @BindView(R.id.linear_basic_info)
    LinearLayout basicLinear;
    @BindView(R.id.linear_tenants_message)
    LinearLayout tenantsLinear;
    @BindView(R.id.linear_manager)
    LinearLayout managerLinear;
    @BindView(R.id.linear_order_message)
    LinearLayout orderLinear;

    private OrderDetailsPresenter presenter;
    private String orderID;
    /**
     * Id of the rent to pay, from the loaded details; null until they arrive.
     */
    private String rentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        presenter = new OrderDetailsPresenter(this);

        orderID = getIntent().getStringExtra("orderID");
        initView();
        onRefresh();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_order_details);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        presenter.getOrderDetails(orderID);
    }

    @Override
    public void closeLoading() {
        super.closeLoading();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onUpdateDetails(@NonNull OrderDetailsRes.OrderDetails details) {
        updateMessage(details.getBaseinfo(), basicLinear);
        updateMessage(details.getUserinfo_2(), tenantsLinear);
        updateMessage(details.getPro_manager(), managerLinear);
        updateMessage(details.getOrderinfo(), orderLinear);

        OrderDetailsRes.OrderDetails.RentData rentInfo = details.getRentinfo();
        // Only "1" allows paying; anything else, a missing rent info included, hides the button.
        if (rentInfo != null && "1".equals(rentInfo.getCan_pay())) {
            rentID = rentInfo.getId();
            textPayRentButton.setVisibility(View.VISIBLE);
        } else {
            rentID = null;
            textPayRentButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one section; rows without a title are skipped and a missing list leaves it empty.
     */
    private void updateMessage(List<KeyValue> msgList, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (msgList == null) return;
        for (KeyValue keyValue : msgList) {
            if (TextUtils.isEmpty(keyValue.getTitle())) continue;
            View row = View.inflate(this, R.layout.item_rent, null);
            TextView tvTitle = row.findViewById(R.id.tv_title);
            TextView tvValue = row.findViewById(R.id.tv_price);
            tvTitle.setText(keyValue.getTitle());
            tvValue.setTextColor(getResources().getColor(R.color.textDark));
            tvValue.setText(keyValue.getValue());
            linearLayout.addView(row);
        }
    }

    @OnClick(R.id.text_pay_rent_button_activity_order_details)
    public void onPayClick() {
        if (TextUtils.isEmpty(rentID)) return;
        Intent intent = new Intent(this, PayRentActivity.class);
        intent.putExtra("orderID", rentID);
        startActivity(intent);
    }

    @OnClick(R.id.text_menu_activity_order_details)
    public void onOrderRecordClick() {
        startActivity(new Intent(this, RentRecordActivity.class));
    }

    @OnClick(R.id.text_live_order_activity_order_details)
    public void onLiveOrderRecordClick() {
        startActivity(new Intent(this, LiveOrderActivity.class));
    }

    /**
     * This screen asks for no contract, so the two contract answers have nothing to show.
     */
    @Override
    public void getContractSucess(List<String> contractIDList) {

    }

    @Override
    public void getContractError(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

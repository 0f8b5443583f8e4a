/*
 * Shows a paid bill's details. The project title and time arrive in the launching intent and
 * appear at once, while order number, pay time, rent breakdown and total come from a request keyed
 * by qc_order_sn. onCreate binds views, runs initView to read extras and wire the rent list, then
 * initPresenter shows loading and starts the request. The presenter replies through getHomeData or
 * onError, and both close the indicator. The rent breakdown lives in one list that the adapter
 * also holds, so updates change that list in place.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.lease.PayDetailsPresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.RentTypeAdapter;
import com.lannovia.hippocommune_android.util.DateUtils;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付账单详情
 */

public class PayDetailsActivity extends LoadingActivity implements IDetailsView<PaymentDetailsRes>{

    @BindView(R.id.top_layout_activity_payment_details)
    TopLayout topLayout;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.recycler_rent_details)
    ScrollRecyclerView rentDetailsRecycler;
    @BindView(R.id.linear_discount)
    LinearLayout linear_discount;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_price)
    TextView tv_price;

    private PayDetailsPresenter presenter;
    /**
     * The same instance is handed to rentTypeAdapter, so it must never be reassigned, only
     * modified.
     */
    private List<PaymentDetailsRes.DataBean.RentTypeBean> rentTypeBeen;
    private RentTypeAdapter rentTypeAdapter;
    private String qc_order_sn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        ButterKnife.bind(this);

        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new PayDetailsPresenter(this);
        showLoading();
        // The key comes from the intent read in initView, which onCreate runs before this method.
        presenter.paymentDetails(qc_order_sn);
    }

    private void initView() {
        Intent intent = getIntent();
        qc_order_sn = intent.getStringExtra("qc_order_sn");
        String projectTitle = intent.getStringExtra("projectTitle");
        String time = intent.getStringExtra("time");

        topLayout.init(this);

        tv_project.setText(projectTitle);
        tv_time.setText(time);

        // The list starts empty, so the recycler shows no rows until the reply arrives.
        rentTypeBeen = new ArrayList<>();
        rentDetailsRecycler.setLayoutManager(new LinearLayoutManager(this));
        rentTypeAdapter = new RentTypeAdapter(this,rentTypeBeen);
        rentDetailsRecycler.setAdapter(rentTypeAdapter);
    }

    @Override
    public void getHomeData(PaymentDetailsRes res) {
        closeLoading();
        PaymentDetailsRes.DataBean data = res.getData();

        tv_orderNumber.setText(data.getO_sn());
        // paydtime is passed with the pattern to DateUtils.stringToTime, and the string it returns
        // is what appears.
        tv_payTime.setText(DateUtils.stringToTime("yyyy-MM-dd HH:mm:ss",data.getPaydtime()));

        // The list is cleared and refilled in place; assigning a new list would leave the adapter
        // drawing the old one. notifyDataSetChanged then redraws every row.
        rentTypeBeen.clear();
        rentTypeBeen.addAll(data.getRent_type());
        rentTypeAdapter.notifyDataSetChanged();

        // The total is shown exactly as the server's string, with no formatting here.
        tv_price.setText(data.getPayd_count());
    }

    @Override
    public void onError() {
        closeLoading();
    }
}

/*
 * Shows an order's details screen in three sections: basic information, order message and renter
 * data. Each section is built as label/value rows from lists the server returns. onCreate binds
 * the views, reads the order identifiers from the launching intent, then creates the presenter and
 * requests details by order_sn while a loading indicator shows. The presenter answers through
 * getHomeData on success or onError on failure, and both close the indicator. A menu action in the
 * top bar opens CotenantActivity with the separate orderID extra.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;
import com.lannovia.hippocommune_android.model.api.bean.lease.OrderDetailsRes;
import com.lannovia.hippocommune_android.presenter.imp.lease.OrderDetailsPresenterV2;
import com.lannovia.hippocommune_android.ui.IDetailsView;
import com.lannovia.hippocommune_android.ui.imp.CotenantActivity;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.List;

public class OrderDetailsActivityV2 extends LoadingActivity implements IDetailsView<OrderDetailsRes> {

    @BindView(R.id.top_layout_activity_order_details)
    TopLayout topLayout;
    @BindView(R.id.linear_basic)
    LinearLayout linearBasic;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    @BindView(R.id.linear_renter)
    LinearLayout linearRenter;

    private OrderDetailsPresenterV2 presenter;
    private String mOrderID;
    private String order_sn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_v2);
        // Binding must come before initView, because initView calls methods on topLayout, which
        // stays null until ButterKnife assigns it.
        ButterKnife.bind(this);

        // initView runs first because it stores order_sn from the intent; initPresenter sends that
        // value, so swapping the two calls would request with null.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new OrderDetailsPresenterV2(this);
        // The indicator is shown before the request starts, and both reply paths, getHomeData and
        // onError, close it again.
        showLoading();
        presenter.orderDetails(order_sn);
    }

    private void initView() {
        Intent intent = getIntent();
        // The two extras have different uses: orderID only travels on to CotenantActivity, while
        // order_sn is what the details request uses.
        mOrderID = intent.getStringExtra("orderID");
        order_sn = intent.getStringExtra("order_sn");

        topLayout.init(this);
        topLayout.setMenuText(R.string.text_cotenant_activity_order_details,
                getResources().getColor(R.color.textDark),28,30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivityV2.this,CotenantActivity.class);
                intent.putExtra("orderID",mOrderID);
                startActivity(intent);
            }
        });
    }

    private void updateMessage(List<KeyValue> msgList,LinearLayout linearLayout){
        // Old rows are cleared first, so a second reply replaces the section instead of appending
        // duplicate rows.
        linearLayout.removeAllViews();
        for (int i = 0; i < msgList.size(); i++) {
            KeyValue keyValue = msgList.get(i);
            String title = keyValue.getTitle();
            String value = keyValue.getValue();
            // Entries without a title are skipped, and values are not checked; for example titles
            // "Rent", "" and "Deposit" produce two rows.
            if(title == null || TextUtils.isEmpty(title)) continue;

            // A fresh row is inflated for each entry without a parent, and addView below attaches
            // it to the section.
            View rentView = View.inflate(this, R.layout.item_rent, null);
            TextView tv_title = rentView.findViewById(R.id.tv_title);
            TextView tv_price = rentView.findViewById(R.id.tv_price);
            tv_title.setText(title);
            tv_price.setTextColor(getResources().getColor(R.color.textDark));
            tv_price.setText(value);

            linearLayout.addView(rentView);
        }
    }

    @Override
    public void getHomeData(OrderDetailsRes res) {
        closeLoading();
        OrderDetailsRes.DataBean data = res.getData();
        // Each server list fills its own container, so the three sections are independent.
        updateMessage(data.getInformation(),linearBasic);
        updateMessage(data.getOrder_message(),linearOrder);
        updateMessage(data.getUser_data(),linearRenter);
    }

    @Override
    public void onError() {
        closeLoading();
    }
}

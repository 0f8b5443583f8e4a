/*
 * Shows a paged list of payment records for one order, whose number comes from the "order_sn"
 * intent extra. onCreate binds the views, wires the list's refresh and load-more callbacks, then
 * asks PayRecordPresenter for page 1. Results come back through the IListView callbacks:
 * onRefreshData replaces the shared dataBeanList, onUpdateData appends to it, and onNoMoreData and
 * onComplete stop the list's loading indicators. Tapping a record's details opens
 * PayDetailsActivity.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lease.PaymentRecordListRes;
import com.lannovia.hippocommune_android.presenter.imp.lease.PayRecordPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.lease.adapter.PayRecordAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录列表
 */
public class PaymentRecordActivity extends LoadingActivity implements IListView<PaymentRecordListRes.DataBean> {

    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView payRecordList;
    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;

    private PayRecordAdapter payRecordAdapter;
    private List<PaymentRecordListRes.DataBean> dataBeanList;
    /**
     * Page number of the last page received, not a page size: refresh resets it to 1 and each
     * load-more page adds one once it arrives, so after two load-mores it is 3.
     */
    private int limit = 1;
    private String orderNumber;
    private PayRecordPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Views must be bound before initView uses them, and initView must run before
        // initPresenter because it sets orderNumber, which the first request sends.
        ButterKnife.bind(this);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new PayRecordPresenter(this);
        // This full-screen loading state is closed only in onRefreshData, when the first page
        // arrives.
        showLoading();
        loadData(limit);
    }

    private void loadData(int limit) {
        presenter.paymentRecord(orderNumber,limit);
    }

    private void initView() {
        orderNumber = getIntent().getStringExtra("order_sn");

        topLayout.init(this);
        topLayout.setTitle("缴费记录");
        // The adapter keeps this same list instance, so the callbacks below change it in place and
        // then notify the adapter rather than replacing it.
        dataBeanList = new ArrayList<>();
        payRecordList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        payRecordAdapter = new PayRecordAdapter(this, dataBeanList);
        payRecordList.setAdapter(payRecordAdapter);
        payRecordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                limit = 1;
                loadData(limit);
            }

            @Override
            public void onLoadMore() {
                loadData(limit + 1);
            }
        });

        payRecordAdapter.setOnDetailsClickListener(new PayRecordAdapter.OnDetailsClick() {
            @Override
            public void onDetailsClick(PaymentRecordListRes.DataBean dataBean, String projectTitle, String time) {
                // Passes the record's qc_order_sn plus the title and time strings that the adapter
                // hands to the callback.
                PaymentRecordActivity.this.startActivity(new Intent(PaymentRecordActivity.this, PayDetailsActivity.class)
                        .putExtra("qc_order_sn",dataBean.getQc_order_sn())
                        .putExtra("projectTitle",projectTitle)
                        .putExtra("time",time));
            }
        });
    }

    @Override
    public void onRefreshData(@NonNull List<PaymentRecordListRes.DataBean> data, String pageCount) {
        closeLoading();
        // Clearing first makes a refresh replace what is shown instead of adding page 1 after the
        // old rows.
        dataBeanList.clear();
        dataBeanList.addAll(data);
        payRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<PaymentRecordListRes.DataBean> data, String pageCount) {
        limit += 1;
        dataBeanList.addAll(data);
        payRecordAdapter.notifyDataSetChanged();
        // Ends the load-more state so that the next scroll to the bottom can ask for the following
        // page.
        payRecordList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        payRecordList.stopLoadingMore();
        // The footer text tells the user that the last page has been reached.
        payRecordList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only a pull-to-refresh leaves the spinner running, so it is stopped only when it is
        // active; the load-more state ends either way, so a failed load-more can be tried again.
        if (payRecordList.getSwipeRefreshLayout().isRefreshing()) {
            payRecordList.getSwipeRefreshLayout().setRefreshing(false);
        }
        payRecordList.stopLoadingMore();
    }

}

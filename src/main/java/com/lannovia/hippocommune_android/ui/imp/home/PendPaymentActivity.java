/*
 * Shows the pending bills in a pull-to-refresh list and opens the matching screen for a tapped
 * order. Each pull asks PendPaymentListPresenter for the order list; onRefreshData replaces the
 * entries the adapter shows, and onComplete stops the spinner. A tapped order of type "3" opens
 * RenewalActivity, and any other type opens PendPaymentDetailsActivity with the bill and order
 * beans.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.PendPaymentListInfo;
import com.lannovia.hippocommune_android.presenter.imp.PendPaymentListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.PayBillAdapter;
import com.lannovia.hippocommune_android.ui.imp.lease.RenewalActivity;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理账单列表
 */

public class PendPaymentActivity extends BaseActivity implements IListView<PendPaymentListInfo.DataBean> {

    @BindView(R.id.recycler_pend_payment)
    SwipeRecyclerView mRecycler;
    @BindView(R.id.top_layout_activity_pend_payment)
    TopLayout topLayout;

    private PendPaymentListPresenter pendPaymentListPresenter;
    private List<PendPaymentListInfo.DataBean> payList;
    private PayBillAdapter payBillAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pend_payment);
        ButterKnife.bind(this);
        // Created before initView, whose refresh listener calls getOrderList.
        pendPaymentListPresenter = new PendPaymentListPresenter(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);

        mRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        payList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycler.getRecyclerView().setLayoutManager(layoutManager);
        // Load-more is off, and onUpdateData and onNoMoreData have empty bodies.
        mRecycler.setLoadMoreEnable(false);    //加载更多
        payBillAdapter = new PayBillAdapter(this, payList);
        mRecycler.setAdapter(payBillAdapter);
        mRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                pendPaymentListPresenter.getOrderList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Shows the spinner from the start; onComplete turns it off.
        mRecycler.setRefreshing(true);

        payBillAdapter.setOnItemClickListener(new PayBillAdapter.OnItemClick() {
            @Override
            public void onItemClick(PendPaymentListInfo.DataBean dataBean, PendPaymentListInfo.DataBean.OrdersBean childBean) {
                // The comparison on the literal tolerates a null type. "3" opens renewal with the
                // order and room ids. Any other value, for example "1", opens details with both
                // beans, which putExtra accepts only as Serializable or Parcelable, plus the type.
                if ("3".equals(childBean.getType())) {
                    Intent intent = new Intent(PendPaymentActivity.this, RenewalActivity.class);
                    intent.putExtra("order_id", childBean.getOid());
                    intent.putExtra("room_id", childBean.getRooms_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PendPaymentActivity.this, PendPaymentDetailsActivity.class);
                    intent.putExtra("headerData", dataBean);
                    intent.putExtra("childData", childBean);
                    intent.putExtra("type", childBean.getType());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onRefreshData(@NonNull List<PendPaymentListInfo.DataBean> data, String lastKey) {
        // The list the adapter was built with is refilled in place. lastKey is ignored, so each
        // refresh shows exactly the returned list.
        payList.clear();
        payList.addAll(data);
        payBillAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<PendPaymentListInfo.DataBean> data, String lastKey) {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onComplete() {
        // Stops the spinner only if it is still running.
        if (mRecycler.getSwipeRefreshLayout().isRefreshing()) {
            mRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}

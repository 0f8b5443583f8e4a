package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.MyUserMessageAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.presenter.imp.MyUserMessagePresenter;
import com.lannovia.hippocommune_android.ui.MyIListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息：账单消息列表，未支付的账单可直接支付
 * Pages through the bill messages with the last ID the presenter returns; loading a page also
 * marks it read. Paying an unpaid message creates the payment order, and payOrdersSuccess hands it
 * to PayActivity.
 */
public class MyUserMessageActivity extends LoadingActivity implements MyIListView<UserMessage> {

    /**
     * Message type of the bill messages, the same code the push and the adapter use.
     */
    private static final String TYPE_BILL_MESSAGE = "99";

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;

    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcMessageList;

    @BindView(R.id.view)
    RelativeLayout relativeLayout;

    private MyUserMessageAdapter adapter;
    private MyUserMessagePresenter presenter;
    /**
     * Shared with the adapter, so it is changed in place and never reassigned.
     */
    private ArrayList<UserMessage> dataList;
    private String lastID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_message);
        ButterKnife.bind(this);

        presenter = new MyUserMessagePresenter(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a bill paid meanwhile shows as paid.
        presenter.getPayMsgList(TYPE_BILL_MESSAGE, null);
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_my_user_message);
        initMessageList();
    }

    private void initMessageList() {
        dataList = new ArrayList<>();
        rcMessageList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcMessageList.getRecyclerView().setLayoutManager(manager);
        adapter = new MyUserMessageAdapter(this, dataList);
        // The adapter only calls back for an unpaid bill message.
        adapter.setListener(new MyUserMessageAdapter.onPayListener() {
            @Override
            public void click(UserMessage user) {
                presenter.getpayOrders(user.getId(), user.getType());
            }
        });
        rcMessageList.setAdapter(adapter);

        rcMessageList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getPayMsgList(TYPE_BILL_MESSAGE, null);
            }

            @Override
            public void onLoadMore() {
                presenter.getPayMsgList(TYPE_BILL_MESSAGE, lastID);
            }
        });
        // Only the spinner: onResume asks for the list.
        rcMessageList.getSwipeRefreshLayout().setRefreshing(true);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView tvDescription = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        tvDescription.setText(R.string.text_blank_hint_activity_manager_message);
        rcMessageList.setEmptyView(emptyView);
    }

    @Override
    public void onComplete() {
        if (rcMessageList.getSwipeRefreshLayout().isRefreshing()) {
            rcMessageList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void onRefreshData(@NonNull List<UserMessage> data, String lastID) {
        dataList.clear();
        dataList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<UserMessage> data, String lastID) {
        dataList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
        rcMessageList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcMessageList.stopLoadingMore();
        rcMessageList.onNoMore(getString(R.string.text_message_no_more_data));
    }

    @Override
    public void payOrdersSuccess(BillCommitRes res) {
        // The server's order type goes as both orderType and subType, as on the pending bill
        // screen.
        BillCommitRes.BillCommit commit = res.getData();
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderNumber", commit.getO_sn());
        intent.putExtra("orderType", commit.getO_type());
        intent.putExtra("subType", commit.getO_type());
        intent.putExtra("total", commit.getTotal_amount());
        startActivity(intent);
    }

    @Override
    public void payOrdersError(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

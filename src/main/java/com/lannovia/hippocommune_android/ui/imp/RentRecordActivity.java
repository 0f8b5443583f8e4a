/*
 * Lists payment records in a SwipeRecyclerView, with RentRecordAdapter showing recordList.
 * Pull-to-refresh calls getPaysList with no cursor, and load-more passes the lastID from the
 * latest page. The presenter answers through onRefreshData, which replaces the list, or
 * onUpdateData, which appends; both save the new cursor. onComplete ends the refresh spinner,
 * onNoMoreData ends loading and shows the no-more message, and an empty view with its own hint
 * covers the case of no records.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.RentRecordAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.MyPaysRes;
import com.lannovia.hippocommune_android.presenter.imp.MyPaysPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录：当前用户的缴费列表，下拉刷新、上拉加载
 */
public class RentRecordActivity extends LoadingActivity implements IListView<MyPaysRes.MyPay> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcRecordList;

    private MyPaysPresenter presenter;
    private RentRecordAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place.
     */
    private ArrayList<MyPaysRes.MyPay> recordList;
    /**
     * Cursor from the latest answer, passed back as the second argument of getPaysList on
     * load-more.
     */
    private String lastID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        presenter = new MyPaysPresenter(this);

        // setRefreshing in initView asks for the first page of all payments.
        initView();
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_rent_record);

        // The list is created before the adapter, so the adapter and this activity share one list.
        recordList = new ArrayList<>();
        rcRecordList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        rcRecordList.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RentRecordAdapter(this, recordList);
        rcRecordList.setAdapter(adapter);
        rcRecordList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getPaysList(null, null);
            }

            @Override
            public void onLoadMore() {
                // If load-more fires before any answer, lastID is still null and the call is the
                // same as a refresh.
                presenter.getPaysList(null, lastID);
            }
        });
        rcRecordList.setRefreshing(true);

        // Inflated without a parent; setEmptyView takes it from there.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView tvDescription = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        tvDescription.setText(R.string.text_blank_hint_activity_rent_record);
        rcRecordList.setEmptyView(emptyView);
    }

    @Override
    public void onRefreshData(@NonNull List<MyPaysRes.MyPay> data, String lastID) {
        recordList.clear();
        recordList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<MyPaysRes.MyPay> data, String lastID) {
        recordList.addAll(data);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
        // Only the append path ends the load-more state; onRefreshData leaves it as it is.
        rcRecordList.stopLoadingMore();
    }

    @Override
    public void onComplete() {
        if (rcRecordList.getSwipeRefreshLayout().isRefreshing()) {
            rcRecordList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void onNoMoreData() {
        rcRecordList.stopLoadingMore();
        // Ends loading first, then shows the no-more text.
        rcRecordList.onNoMore(getString(R.string.text_message_no_more_data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

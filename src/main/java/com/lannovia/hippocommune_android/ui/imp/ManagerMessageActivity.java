/*
 * Shows the manager's messages in a pull-to-refresh list that pages by cursor. A refresh asks
 * ManagerMessagePresenter for the first ten items with no cursor, and load-more asks for the next
 * ten after lastID. The presenter answers through onRefreshData, which replaces the list, or
 * onUpdateData, which appends to it; both store the new lastID. onComplete ends whichever
 * indicator is running, and onNoMoreData shows an end marker.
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
import com.lannovia.hippocommune_android.adapter.ManagerMessageAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.ManagerMessageRes;
import com.lannovia.hippocommune_android.presenter.imp.ManagerMessagePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class ManagerMessageActivity extends LoadingActivity
        implements IListView<ManagerMessageRes.ManagerMessage> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcMessageList;

    /**
     * Paging cursor: null until the first response arrives, then the id sent back with the latest
     * page; refresh requests do not use it.
     */
    private String lastID;// 最后一条信息id
    /**
     * Shared with the adapter, which is built over this list; it is only changed in place, and
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ManagerMessageRes.ManagerMessage> dataList;
    private ManagerMessageAdapter adapter;

    private ManagerMessagePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        presenter = new ManagerMessagePresenter(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initMessageList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_manager_message);
    }

    private void initMessageList() {
        dataList = new ArrayList<>();

        rcMessageList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        rcMessageList.getRecyclerView().setLayoutManager(layoutManager);
        adapter = new ManagerMessageAdapter(this, dataList);
        rcMessageList.setAdapter(adapter);

        rcMessageList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // The page size goes to the presenter as the string "10"; a null cursor requests
                // the first page.
                presenter.getMessageList("10", null);
            }

            @Override
            public void onLoadMore() {
                presenter.getMessageList("10", lastID);
            }
        });
        // Turns the refresh indicator on from the start; onComplete turns it off.
        rcMessageList.setRefreshing(true);

        // Inflated without a parent because the list takes it as its empty placeholder.
        View emptyView = LayoutInflater.from(this)
                .inflate(R.layout.view_empty_list, null, false);
        TextView tvDescription = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        tvDescription.setText(R.string.text_blank_hint_activity_manager_message);
        rcMessageList.setEmptyView(emptyView);
    }

    @Override
    public void onComplete() {
        // Both the refresh spinner and the load-more footer are stopped, since the callback does
        // not say which request finished.
        if (rcMessageList.getSwipeRefreshLayout().isRefreshing()) {
            rcMessageList.getSwipeRefreshLayout().setRefreshing(false);
        }
        rcMessageList.stopLoadingMore();
    }

    @Override
    public void onRefreshData(@NonNull List<ManagerMessageRes.ManagerMessage> managerMessageList,
                              String lastID) {
        // A refresh drops every earlier page before adding the new first page.
        dataList.clear();
        dataList.addAll(managerMessageList);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ManagerMessageRes.ManagerMessage> managerMessageList,
                             String lastID) {
        // Appends after the items already shown; nothing filters out items that are already
        // present.
        dataList.addAll(managerMessageList);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        rcMessageList.stopLoadingMore();
        rcMessageList.onNoMore("-- 无更多数据 --");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

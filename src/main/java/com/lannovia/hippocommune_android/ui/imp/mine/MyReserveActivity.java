/*
 * Shows a paged, pull-to-refresh list of ReserveRecord items fetched through
 * MyReservePresenter.getMyReserveList. The activity is the presenter's IListView: onRefreshData
 * replaces the list, onUpdateData appends to it, onNoMoreData ends paging and onComplete hides the
 * refresh spinner. lastID is the paging cursor shared by these callbacks and the load listener: a
 * refresh always requests with null, and a load-more requests with the last lastID received.
 * initView must run before the first request, because the callbacks write to dataList and adapter,
 * which are built in initRecycler.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ReserveListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.presenter.imp.MyReservePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.ItemDivider;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */

public class MyReserveActivity extends LoadingActivity implements IListView<ReserveRecord> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView recycler;

    private ReserveListAdapter adapter;

    /**
     * Rows shown by the adapter; created in initRecycler and then only cleared and refilled in
     * place, never reassigned.
     */
    private List<ReserveRecord> dataList;
    /**
     * Cursor from the most recent callback; it stays null until the first response, so a load-more
     * before then sends null just as a refresh does.
     */
    private String lastID;

    private MyReservePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        // The presenter gets this activity as its IListView, so results come back through the four
        // callbacks below.
        presenter = new MyReservePresenter(this);

        initView();

        // First page is requested with a null cursor; the spinner was already turned on in
        // initRecycler and is turned off in onComplete.
        presenter.getMyReserveList(null);
    }

    private void initView() {
        initTopLayout();
        initSwipe();
        initRecycler();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_my_reserve);
    }

    private void initSwipe() {
        recycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
    }

    private void initRecycler() {
        dataList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.getRecyclerView().setLayoutManager(layoutManager);

        adapter = new ReserveListAdapter(this, dataList);
        recycler.setAdapter(adapter);

        ItemDivider itemDivider =  new ItemDivider();
        itemDivider.setDividerColor(getResources().getColor(R.color.transparent));
        // Divider width is whatever DisplayUtils.convertPixel returns for 22F, with the int cast
        // dropping any fraction; because the divider is transparent it shows only as a gap between
        // rows.
        itemDivider.setDividerWidth((int) DisplayUtils.convertPixel(this, 22F));
        recycler.getRecyclerView().addItemDecoration(itemDivider);

        recycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getMyReserveList(null);
            }

            @Override
            public void onLoadMore() {
                presenter.getMyReserveList(lastID);
            }
        });

        // Shows the spinner before the first response arrives, so the screen does not look empty
        // while loading.
        recycler.setRefreshing(true);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView text = emptyView.findViewById(R.id.text_description_view_empty_list);
        text.setText(R.string.text_blank_hint_activity_my_reserve);
        recycler.setEmptyView(emptyView);
    }

    @Override
    public void onRefreshData(@NonNull List<ReserveRecord> dataList, String lastID) {
        // Clearing and refilling keeps the same list instance, so the reference handed to
        // ReserveListAdapter stays the one being changed.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ReserveRecord> dataList, String lastID) {
        // Example: a refresh yields 10 records with lastID "A"; the load-more then sends "A", gets
        // 10 more with lastID "B", and the list holds 20 rows, with the next load-more sending
        // "B".
        this.dataList.addAll(dataList);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
        // Only the append path closes the load-more footer; the refresh path ends its spinner in
        // onComplete instead.
        recycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        recycler.stopLoadingMore();
        recycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Resets only the pull-to-refresh spinner and only when it is showing; the load-more
        // footer is handled in onUpdateData and onNoMoreData.
        if (recycler.getSwipeRefreshLayout().isRefreshing()) {
            recycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}

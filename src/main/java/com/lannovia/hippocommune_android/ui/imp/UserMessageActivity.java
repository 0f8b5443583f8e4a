/*
 * Shows the user's messages as a paged, swipe-to-refresh list and acts as the list view that
 * UserMessagePresenter calls back. A pull to refresh asks the presenter for the first page of 10,
 * and loading more asks for the next 10 after the saved lastID. The presenter's results come back
 * through onRefreshData (replace), onUpdateData (append) or onNoMoreData. dataList is the one list
 * shared with the adapter, so it is changed in place and the adapter is then notified.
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
import com.lannovia.hippocommune_android.adapter.UserMessageAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserMessage;
import com.lannovia.hippocommune_android.presenter.imp.UserMessagePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class UserMessageActivity extends LoadingActivity implements IListView<UserMessage> {
    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;

    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView rcMessageList;

    /**
     * Holds a reference to dataList, so the field must never be replaced with a new list.
     */
    private UserMessageAdapter adapter;
    private UserMessagePresenter presenter;
    private ArrayList<UserMessage> dataList;
    /**
     * Paging cursor returned with each page; it stays null until the first page arrives.
     */
    private String lastID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        // Created before initView, because the load listeners set up there call the presenter.
        presenter = new UserMessagePresenter(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initMessageList();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(R.string.text_title_activity_user_message);
    }

    private void initMessageList() {
        // 设置数据列表
        dataList = new ArrayList<>();
        rcMessageList.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcMessageList.getRecyclerView().setLayoutManager(manager);
        adapter = new UserMessageAdapter(this, dataList);
        rcMessageList.setAdapter(adapter);

        rcMessageList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A null cursor asks for the first page.
                presenter.getUserMessageList("10", null);
            }

            @Override
            public void onLoadMore() {
                presenter.getUserMessageList("10", lastID);
            }
        });
        // Marks the list as refreshing from the start; onComplete clears this flag once the
        // presenter finishes.
        rcMessageList.setRefreshing(true);

        // 设置空布局
        View emptyView = LayoutInflater.from(this).
                inflate(R.layout.view_empty_list, null, false);
        TextView tvDescription = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        tvDescription.setText(R.string.text_blank_hint_activity_manager_message);
        rcMessageList.setEmptyView(emptyView);
    }

    @Override
    public void onComplete() {
        // Only clears the spinner when it is showing; after a load-more it is usually not showing.
        if (rcMessageList.getSwipeRefreshLayout().isRefreshing()) {
            rcMessageList.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void onRefreshData(@NonNull List<UserMessage> dataList, String lastID) {
        // Clears and refills in place instead of assigning, since the adapter keeps its own
        // reference to this list.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<UserMessage> dataList, String lastID) {
        // Appends the page to the end; for example, 10 items plus a page of 10 gives 20 rows.
        this.dataList.addAll(dataList);
        this.lastID = lastID;
        adapter.notifyDataSetChanged();

        rcMessageList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        // Ends the load-more state first, then shows the end-of-list text.
        rcMessageList.stopLoadingMore();
        rcMessageList.onNoMore("-- 无更多数据 --");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the presenter created in onCreate once the activity is gone.
        presenter.detachView(this);
    }
}

/*
 * Shows a paged list of unlock records with pull-to-refresh and load-more. The pages counter is
 * reset to 1 on refresh and incremented when a load-more page arrives; the page asked for goes to
 * UnlockRecordListPresenter.unlockRecord. The presenter answers through onRefreshData, which
 * replaces mList, or onUpdateData, which appends to it. mList is the same list the adapter was
 * built with, so it is changed in place and followed by notifyDataSetChanged. onComplete ends the
 * refresh spinner, and onNoMoreData shows the end-of-list footer.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.lock.UnlockRecordListRes;
import com.lannovia.hippocommune_android.presenter.imp.lock.UnlockRecordListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.lock.adapter.UnLockRecordAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class UnLockRecordActivity extends BaseActivity implements IListView<UnlockRecordListRes.DataBean> {

    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView recyclerView;
    private UnLockRecordAdapter unLockRecordAdapter;
    private List<UnlockRecordListRes.DataBean> mList = new ArrayList<>();
    private UnlockRecordListPresenter presenter;
    /**
     * Page number of the most recent page received, starting at 1.
     */
    private int pages = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // The presenter exists before initView registers the load listeners that call loadData.
        initPresenter();
        initView();
    }

    private void initPresenter() {
        presenter = new UnlockRecordListPresenter(this);
    }

    private void loadData(int page) {
        presenter.unlockRecord(page);
    }

    private void initView() {
        topLayout.init(this);
        topLayout.setTitle("开锁记录");
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        unLockRecordAdapter = new UnLockRecordAdapter(this, mList);
        recyclerView.setAdapter(unLockRecordAdapter);
        recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                pages = 1;
                loadData(pages);
            }

            @Override
            public void onLoadMore() {
                // After a refresh, pages is 1; two load-mores then request pages 2 and 3.
                loadData(pages + 1);
            }
        });
        // The screen opens with the refresh spinner showing, and onComplete turns it off once the
        // presenter finishes.
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onRefreshData(@NonNull List<UnlockRecordListRes.DataBean> list, String nextPage) {
        // Clearing and refilling keeps the list object the adapter holds while replacing its
        // contents.
        mList.clear();
        mList.addAll(list);
        unLockRecordAdapter.notifyDataSetChanged();
        recyclerView.stopLoadingMore();
    }

    @Override
    public void onUpdateData(@NonNull List<UnlockRecordListRes.DataBean> list, String nextPage) {
        // A later page is appended after the rows already shown.
        pages += 1;
        mList.addAll(list);
        unLockRecordAdapter.notifyDataSetChanged();
        recyclerView.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        recyclerView.stopLoadingMore();
        recyclerView.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only a running refresh spinner is stopped, so a load-more completion leaves it
        // unchanged; the load-more state ends either way, so a failed load-more can be tried
        // again.
        if (recyclerView.getSwipeRefreshLayout().isRefreshing()) {
            recyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
        recyclerView.stopLoadingMore();
    }
}

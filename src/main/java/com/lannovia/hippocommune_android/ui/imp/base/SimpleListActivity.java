/*
 * Base for screens that show one paged list under a title bar, with pull-to-refresh and load-more.
 * Subclasses supply the presenter, adapter, title, orientation and empty text, and they fetch
 * pages in getRefreshData and getLoadMoreData. Results come back through the IListView callbacks,
 * which replace or extend mDataList, keep the last id for the next page and notify the adapter.
 * onComplete ends whichever loading indicator is running.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的列表布局
 */
public abstract class SimpleListActivity<T> extends BaseActivity implements IListView<T> {
    @BindView(R.id.top_layout_activity_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_activity_list)
    SwipeRecyclerView swipeRecycler;

    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter;
    /**
     * Shared with the adapter from getAdapter, which is expected to read from it, since changes
     * here are followed only by notifyDataSetChanged.
     */
    protected List<T> mDataList;

    /**
     * Last id from the latest page, which subclasses use to request the page after it.
     */
    protected String mLastID;

    @Override
    protected View getBackgroundView() {
        // Lets BaseActivity's showBackground and hideBackground reach this layout's background
        // view; it is found only once setContentView has run.
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // The presenter is built before initView wires the refresh and load-more callbacks, which
        // subclasses implement with it.
        initPresenter();
        initView();
    }

    private void initView() {
        initTopLayout();
        initSwipeRecycler();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setTitle(getTopLayoutTitleRes());
        initTopLayoutMenu(topLayout);
    }

    public void initTopLayoutMenu(TopLayout topLayout) {

    }

    protected void showSwipeRefreshing() {
        if (!swipeRecycler.getSwipeRefreshLayout().isRefreshing()) {
            swipeRecycler.getSwipeRefreshLayout().setRefreshing(true);
        }
    }

    protected void closeSwipeRefreshing() {
        if (swipeRecycler.getSwipeRefreshLayout().isRefreshing()) {
            swipeRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    private void initSwipeRecycler() {
        mDataList = new ArrayList<>();
        swipeRecycler.getSwipeRefreshLayout()
                .setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                getLinearOrientation(), false);
        swipeRecycler.getRecyclerView().setLayoutManager(layoutManager);
        mAdapter = getAdapter();
        swipeRecycler.getRecyclerView().setAdapter(mAdapter);

        swipeRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                getRefreshData();
            }

            @Override
            public void onLoadMore() {
                getLoadMoreData();
            }
        });
        swipeRecycler.setRefreshing(true);

        // Inflated with no parent; its text comes from getEmptyDescription.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_list, null, false);
        TextView textEmpty = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        textEmpty.setText(getEmptyDescription());
        swipeRecycler.setEmptyView(emptyView);
    }

    protected abstract <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter();

    @Override
    public void onRefreshData(@NonNull List<T> dataList, String lastID) {
        // Replaces the list: with 10 items held, a refresh with 5 leaves 5.
        mDataList.clear();
        mDataList.addAll(dataList);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<T> dataList, String lastID) {
        // Appends: 5 items held plus a page of 5 gives 10. The whole list is redrawn, not just the
        // new range.
        mDataList.addAll(dataList);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoMoreData() {
        swipeRecycler.stopLoadingMore();
        swipeRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        SwipeRefreshLayout swipeRefreshLayout = swipeRecycler.getSwipeRefreshLayout();
        // Stops both indicators, since a page may come from either a refresh or a load more.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRecycler.stopLoadingMore();
    }

    protected abstract void initPresenter();

    @StringRes
    protected abstract int getTopLayoutTitleRes();

    /**
     * The value is passed to LinearLayoutManager, so it should be LinearLayoutManager.VERTICAL or
     * HORIZONTAL.
     */
    protected abstract int getLinearOrientation();

    @StringRes
    protected abstract int getEmptyDescription();

    protected abstract void getRefreshData();

    protected abstract void getLoadMoreData();

    protected int getDataListSize() {
        return mDataList.size();
    }

    protected T getObjectAtPosition(int position) {
        // position must run from 0 to getDataListSize() - 1, or ArrayList throws
        // IndexOutOfBoundsException.
        return mDataList.get(position);
    }
}

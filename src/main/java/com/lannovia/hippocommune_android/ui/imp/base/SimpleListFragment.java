/*
 * Builds a reusable list screen around a SwipeRecyclerView that supports pull-to-refresh and
 * load-more. onCreateView inflates and binds the layout, then initSwipeRecycler sets up the layout
 * manager, divider hook, adapter, load callbacks and empty view. Subclasses supply the adapter,
 * orientation, empty text and the two fetch methods. Pulling down calls getRefreshData and
 * reaching the end calls getLoadMoreData. Results come back through the IListView callbacks, which
 * replace or extend the shared mDataList, store mLastID and notify the adapter.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有SwipeRecycler（下拉上拉刷新使用）的列表Fragment基类
 */

public abstract class SimpleListFragment<T> extends BaseFragment implements IListView<T> {

    /**
     * Set by the view binding during onCreateView and null before it, so initSwipeRecycler and
     * every data callback must run only after the view exists.
     */
    @BindView(R.id.recycler_fragment_list)
    public SwipeRecyclerView swipeRecycler;

    /**
     * Holds what getAdapter returned; each data callback calls notifyDataSetChanged on it, so it
     * must display the contents of mDataList.
     */
    protected RecyclerView.Adapter<? extends RecyclerView.ViewHolder> mAdapter;

    /**
     * Backing list for the adapter: onRefreshData clears and refills it, while onUpdateData only
     * appends to it.
     */
    protected List<T> mDataList;

    /**
     * Paging cursor taken from each refresh or load-more result; it is never read here and stays
     * protected for subclasses.
     */
    protected String mLastID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_list, container, false);
        // Binding must come before initSwipeRecycler, which dereferences swipeRecycler.
        ButterKnife.bind(this, layout);

        initSwipeRecycler();

        return layout;
    }

    protected void initSwipeRecycler() {
        // Created only when still null, so a list a subclass assigned earlier, or one kept from an
        // earlier view, keeps its contents.
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        swipeRecycler.getSwipeRefreshLayout().
                setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // When isSwipeEnable returns false, the pull gesture is switched off, but load-more still
        // works through the listener.
        swipeRecycler.getSwipeRefreshLayout().setEnabled(isSwipeEnable());

        /*
         * 允许外界设置RecyclerView的LayoutManager，
         * 未设置时使用线性布局
         */
        RecyclerView.LayoutManager manager;
        manager = getRecyclerManager();
        if (manager == null) {
            manager = new LinearLayoutManager(getContext(), getLinearOrientation(), false);
        }

        swipeRecycler.getRecyclerView().setLayoutManager(manager);
        swipeRecycler.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Runs after the layout manager is set, so an override can add decorations that suit that
        // manager.
        initDivider(swipeRecycler.getRecyclerView());

        // Called after mDataList exists, so the subclass can build its adapter over that same
        // list.
        mAdapter = getAdapter();
        swipeRecycler.setAdapter(mAdapter);

        // This connects the widget's two gestures to the abstract fetch hooks. Their results must
        // come back through onRefreshData, onUpdateData, onNoMoreData or onComplete.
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

        // With the default true, the refresh spinner shows as soon as the screen opens.
        swipeRecycler.setRefreshing(setRefreshing());

            /*
             * 数据为空时显示的视图
             */
        View pullRefreshView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null, false);
        ((TextView) pullRefreshView.findViewById(R.id.text_description_view_empty_list)).
                setText(getEmptyDescription());

        // The widget shows this view when the list has no items. Its text comes from
        // getEmptyDescription.
        swipeRecycler.setEmptyView(pullRefreshView);
    }

    /**
     * The isRefreshing check skips a redundant state change when the spinner is already showing.
     */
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

    /**
     * Replaces the contents. With 20 items shown and 10 received, the list ends with 10. The
     * refresh spinner is left running, so onComplete must still be called.
     */
    @Override
    public void onRefreshData(@NonNull List<T> dataList, String lastID) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<T> dataList, String lastID) {
        mDataList.addAll(dataList);
        mLastID = lastID;
        mAdapter.notifyDataSetChanged();
        swipeRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        swipeRecycler.stopLoadingMore();
        // The footer shows the text from getNoMoreDataDescription.
        swipeRecycler.onNoMore(getString(getNoMoreDataDescription()));
    }

    @Override
    public void onComplete() {
        // Ends both indicators whichever one was active, so one call covers both refresh and
        // load-more endings.
        SwipeRefreshLayout swipeLayout = swipeRecycler.getSwipeRefreshLayout();
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        swipeRecycler.stopLoadingMore();
    }

    /**
     * The generic return type lets a subclass return its own adapter class without a cast.
     */
    protected abstract <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter();

    /**
     * Returning null makes initSwipeRecycler fall back to a LinearLayoutManager.
     */
    public RecyclerView.LayoutManager getRecyclerManager() {
        return null;
    }

    /**
     * Used only when getRecyclerManager returns null, as the orientation of the fallback
     * LinearLayoutManager.
     */
    protected abstract int getLinearOrientation();

    protected boolean isSwipeEnable() {
        return true;
    }

    /**
     * Empty by default, so no divider is added unless a subclass overrides this.
     */
    protected void initDivider(RecyclerView recyclerView) {

    }

    protected int getDataListSize() {
        return mDataList.size();
    }

    protected T getObjectAtPosition(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0 to getDataListSize()-1.
        return mDataList.get(position);
    }

    /*
     * 是否需要刷新（从网络获取第一次数据），
     * 默认第一次进入由程序自动刷新，若手工刷新请重写此方法返回false
     */
    public boolean setRefreshing() {
        return true;
    }

    /**
     * Invoked from the pull-to-refresh callback. It should end with onRefreshData and onComplete.
     */
    protected abstract void getRefreshData();

    /**
     * Invoked when the list asks for its next page. It should end with onUpdateData or
     * onNoMoreData.
     */
    protected abstract void getLoadMoreData();

    @StringRes
    protected abstract int getEmptyDescription();

    @StringRes
    protected int getNoMoreDataDescription() {
        return R.string.no_more_data;
    }
}

/*
 * Wraps a RecyclerView with a SwipeRefreshLayout, a footer text below it and an optional empty
 * view, and turns list gestures into OnLoadListener calls. A pull or setRefreshing(true) runs
 * startRefresh, which resets the load-more flags; scrolling to the end runs startLoadMore, which
 * is blocked while disabled, loading, out of data or refreshing, until the caller ends the load
 * with stopLoadingMore or onNoMore. An adapter data observer keeps the empty view's visibility in
 * line with the item count, and the SwipeParent methods let a swiping row pause pull-to-refresh
 * and be closed when the list is dragged.
 */
package com.lannovia.hippocommune_android.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.util.DisplayUtils;

/**
 * 下拉刷新、上拉加载更多的列表。
 * 下拉或setRefreshing(true)时回调onRefresh；滑到列表末尾时回调onLoadMore，直到stopLoadingMore；
 * onNoMore后不再加载更多并在底部显示提示，下次刷新时恢复。列表为空时显示setEmptyView设置的视图。
 */
public class SwipeRecyclerView extends FrameLayout implements SwipeInterface.SwipeParent {

    private static final String TEXT_LOADING_MORE = "正在加载...";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private FrameLayout contentLayout;
    private TextView footerText;
    private View emptyView;

    private OnLoadListener onLoadListener;
    /**
     * The caller's refresh setting, kept apart from the refresh layout's enabled flag, which
     * disallowGesture turns off for a time; allowGesture restores the layout from this.
     */
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    /**
     * Set when onLoadMore is called and cleared by stopLoadingMore, onNoMore or a refresh; it
     * blocks repeated onLoadMore calls while one is running.
     */
    private boolean isLoadingMore = false;
    /**
     * Set by onNoMore and cleared only by startRefresh.
     */
    private boolean isNoMore = false;

    /**
     * The row that started a swipe, registered through setChild and dropped when a list drag
     * closes it.
     */
    private SwipeInterface.SwipeChild swipeChild;

    /**
     * The adapter whose changes decide when the empty view shows; callers may set the adapter on
     * the RecyclerView directly, so it is re-read in setAdapter and setEmptyView.
     */
    private RecyclerView.Adapter observedAdapter;
    /**
     * Only events that can change the item count are handled; range updates and moves keep the
     * count, so the empty view needs no check for them.
     */
    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public SwipeRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A vertical column: the refresh area takes all spare height (height 0, weight 1) and the
        // footer sits below it.
        LinearLayout rootLinear = new LinearLayout(context);
        rootLinear.setOrientation(LinearLayout.VERTICAL);
        addView(rootLinear, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The list and the empty view share one frame inside the refresh layout, so pulling on
        // the empty view refreshes as well.
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        contentLayout = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        contentLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.addView(contentLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLinear.addView(swipeRefreshLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(getResources().getColor(R.color.textLight));
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = DisplayUtils.dip2px(context, 10);
        footerText.setPadding(padding, padding, padding, padding);
        // The footer starts hidden; only startLoadMore and onNoMore show it.
        footerText.setVisibility(GONE);
        rootLinear.addView(footerText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The refresh layout's direct child is the frame, which never scrolls, so the pull is
        // allowed only while the list itself is at its top.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                // The negative direction checks whether the list can still scroll toward its top.
                return recyclerView.canScrollVertically(-1);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A list drag takes the gesture back from a swiped-open row.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && swipeChild != null) {
                    // Closes the open row and forgets it, so later list drags do not call it
                    // again.
                    swipeChild.parentHandleGesture();
                    swipeChild = null;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loading more starts only on a forward scroll into the end, downward or
                // rightward, so it works for vertical and horizontal layouts; a list too short to
                // scroll gets no forward scroll and so does not ask for more here.
                boolean atEnd = (dy > 0 && !recyclerView.canScrollVertically(1))
                        || (dx > 0 && !recyclerView.canScrollHorizontally(1));
                if (atEnd) {
                    startLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // observeAdapter runs after the adapter is set, so the observer moves to the new adapter
        // and the empty view is rechecked at once.
        recyclerView.setAdapter(adapter);
        observeAdapter();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * Showing the spinner also starts a refresh (onRefresh), as a pull does.
     */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
        // setRefreshing(false) only hides the spinner and starts nothing.
        if (refreshing) {
            startRefresh();
        }
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        // Read only when the list reaches its end; a load already running is not cancelled.
        loadMoreEnable = enable;
    }

    public void stopLoadingMore() {
        isLoadingMore = false;
        // While no-more is set, the footer keeps showing its text.
        if (!isNoMore) {
            footerText.setVisibility(GONE);
        }
    }

    /**
     * 没有更多数据：底部显示text，直到下一次刷新前不再加载更多
     */
    public void onNoMore(String text) {
        isNoMore = true;
        // Also ends any running load, so stopLoadingMore is not needed afterwards.
        isLoadingMore = false;
        footerText.setText(text);
        footerText.setVisibility(VISIBLE);
    }

    /**
     * 设置列表为空时显示的视图
     */
    public void setEmptyView(View view) {
        // The old empty view is taken out before the new one goes in; passing null removes it
        // without a replacement.
        if (emptyView != null) {
            contentLayout.removeView(emptyView);
        }
        emptyView = view;
        if (emptyView != null) {
            // Added after the list, so it is drawn on top of it in the shared frame.
            contentLayout.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Rechecks the adapter too, which picks up one set directly on the RecyclerView since the
        // last call.
        observeAdapter();
    }

    private void startRefresh() {
        // A refresh reloads from the start, so the no-more mark and any load in progress are
        // dropped and the footer hides.
        isNoMore = false;
        isLoadingMore = false;
        footerText.setVisibility(GONE);
        if (onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Skipped while disabled, already loading, out of data, without a listener or during a
        // refresh, so onLoadMore cannot overlap another load.
        if (!loadMoreEnable || isLoadingMore || isNoMore || onLoadListener == null
                || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        isLoadingMore = true;
        footerText.setText(TEXT_LOADING_MORE);
        footerText.setVisibility(VISIBLE);
        onLoadListener.onLoadMore();
    }

    private void observeAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Re-registers only when the adapter object has changed, so the observer is never added
        // twice to the same adapter.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(emptyObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(emptyObserver);
            }
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // Having no adapter counts as empty.
        boolean isEmpty = observedAdapter == null || observedAdapter.getItemCount() == 0;
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
    }

    @Override
    public void setChild(SwipeInterface.SwipeChild child) {
        swipeChild = child;
    }

    /**
     * A row is being swiped sideways: the pull-to-refresh stays out of that gesture.
     */
    @Override
    public void disallowGesture() {
        // Only the refresh layout's own flag changes; refreshEnable keeps the caller's choice.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void allowGesture() {
        // Restores the caller's setting instead of always enabling, so refresh turned off by
        // setRefreshEnable stays off after a swipe.
        swipeRefreshLayout.setEnabled(refreshEnable);
    }
}

/*
 * Shows the user's feedback entries as a paged list with pull-to-refresh and load-more, and opens
 * FeedBacDetailsActivity for a tapped entry. The page counter is shared by the two load paths:
 * refresh resets it to 1 and asks for it, load-more asks for the next page, which onUpdateData
 * counts once it arrives. The presenter answers through onRefreshData for a first page,
 * onUpdateData for later pages, onNoMoreData at the end, and onComplete to stop the refresh
 * spinner and the load-more state.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackListInfo;
import com.lannovia.hippocommune_android.presenter.imp.FeedBackListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.FeedBackAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 意见反馈列表
 */

public class FeedBacklistActivity extends LoadingActivity implements IListView<FeedBackListInfo.DataBean.CommentBean> {

    @BindView(R.id.top_layout_activity_feedback_list)
    TopLayout topLayout;
    @BindView(R.id.recycler_feedback)
    SwipeRecyclerView feedBackRecycler;

    /**
     * One-based number of the page most recently received.
     */
    private int page = 1;
    private FeedBackListPresenter feedBackListPresenter;
    private FeedBackAdapter feedBackAdapter;
    private List<FeedBackListInfo.DataBean.CommentBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    private void initView() {
        initSwipe();
    }

    private void initPresenter() {
        feedBackListPresenter = new FeedBackListPresenter(this);
    }

    private void loadData(int page) {
        feedBackListPresenter.leaveMessageList(page);
    }

    private void initSwipe() {
        topLayout.init(this);
        feedBackRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        // The list is created before the adapter, and the adapter keeps this same instance; the
        // callbacks below only change its contents.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        feedBackRecycler.getRecyclerView().setLayoutManager(linearLayoutManager);
        feedBackAdapter = new FeedBackAdapter(this, list);
        feedBackRecycler.setAdapter(feedBackAdapter);
        feedBackRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging: after pages 1 to 3 were loaded, the next load-more
                // asks for page 2 again.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // Starting from page 1, the first load-more asks for page 2.
                loadData(page + 1);
            }
        });
        // The list starts in the refreshing state; loadData is called only from the two listener
        // callbacks above.
        feedBackRecycler.setRefreshing(true);
        feedBackAdapter.setOnItemClickListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FeedBackListInfo.DataBean.CommentBean bean) {
                // The row and its look-more action both open the same details screen, passing the
                // entry's id as the "id" extra that FeedBacDetailsActivity reads.
                startActivity(new Intent(FeedBacklistActivity.this,FeedBacDetailsActivity.class)
                        .putExtra("id", bean.getId()));
            }

            @Override
            public void onLookMoreClick(FeedBackListInfo.DataBean.CommentBean bean) {
                startActivity(new Intent(FeedBacklistActivity.this,FeedBacDetailsActivity.class)
                        .putExtra("id", bean.getId()));
            }
        });

    }

    @Override
    public void onRefreshData(@NonNull List<FeedBackListInfo.DataBean.CommentBean> list, String lastId) {
        // Replaces instead of appending, so a refresh drops the rows from earlier pages.
        this.list.clear();
        this.list.addAll(list);
        feedBackAdapter.notifyDataSetChanged();

    }

    @Override
    public void onUpdateData(@NonNull List<FeedBackListInfo.DataBean.CommentBean> list, String lastId) {
        // Appends after the rows already shown, then ends the load-more indicator.
        page += 1;
        this.list.addAll(list);
        feedBackAdapter.notifyDataSetChanged();
        feedBackRecycler.stopLoadingMore();

    }

    @Override
    public void onNoMoreData() {
        feedBackRecycler.stopLoadingMore();
        // The load-more indicator is stopped before the end-of-list footer text is shown.
        feedBackRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // The check leaves the spinner alone after a load-more, when none is running; the
        // load-more state ends either way, so a failed load-more can be tried again.
        if (feedBackRecycler.getSwipeRefreshLayout().isRefreshing()) {
            feedBackRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        feedBackRecycler.stopLoadingMore();
    }
}

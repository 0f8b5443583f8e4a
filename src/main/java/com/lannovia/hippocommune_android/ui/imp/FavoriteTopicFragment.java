/*
 * Lists the user's favorite topics on top of SimpleListFragment, which holds the data list,
 * adapter, cursor and swipe refresh. This class supplies the TopicAdapter, the presenter calls for
 * refresh and load-more, and the row actions. Any row action by a user who is not logged in leads
 * to needLogin instead. The favorite and thumb actions save the tapped position in a field before
 * calling the presenter, and the matching success callback reads that field to update just that
 * row. Only the most recent position for each action is kept.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.TopicAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.circle.Topic;
import com.lannovia.hippocommune_android.presenter.imp.FavoriteTopicPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteTopicView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * @desc: 收藏话题Fragment
 */

public class FavoriteTopicFragment extends SimpleListFragment<Topic> implements IFavoriteTopicView {

    private FavoriteTopicPresenter presenter;

    private int collectionPosition;
    private int thumbPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        presenter = new FavoriteTopicPresenter(this);
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The unchecked cast lets the caller choose the adapter type. The adapter shares mDataList
        // with the base class, so it shows whatever the base class loads.
        return (A) new TopicAdapter(getContext(), 0, mDataList, new TopicAdapter.OperationListener() {
            @Override
            public void onCommentsClick(int position) {
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Topic topic = getObjectAtPosition(position);
                    Intent intent = new Intent(getContext(), TopicCommentsActivity.class);
                    intent.putExtra("topicID", topic.getId());
                    intent.putExtra("commentsCount", topic.getComment_num());
                    // Passes the topic id and its current comment count to the comments screen,
                    // which opens with a vertical enter animation.
                    startActivityForResult(intent, 0);
                    getActivity().overridePendingTransition(R.anim.open_enter_vertical, 0);
                }
            }

            @Override
            public void onCollectionClick(int position) {
                // Saved before the login check, so it changes even when no request is sent.
                collectionPosition = position;
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Topic topic = getObjectAtPosition(position);
                    // Toggles the favorite. A favorited topic gets a cancel request, and any other
                    // topic gets a collection request.
                    if (topic.isFavorite()) {
                        presenter.cancelCollection(topic.getId());
                    } else {
                        presenter.collection(topic.getId());
                    }
                }
            }

            @Override
            public void onThumbClick(int position) {
                thumbPosition = position;
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Topic topic = getObjectAtPosition(position);
                    // Liking works in one direction only. Taps on a topic that is already praised
                    // send nothing.
                    if (!topic.isPraised()) {
                        presenter.thumb(topic.getId());
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    public void onCollectionSuccess() {
        // Updates only the row at the saved position and redraws just that item. The null check
        // covers a position that no longer maps to a topic.
        Topic topic = getObjectAtPosition(collectionPosition);
        if (topic != null) {
            topic.setFavorite(true);
            mAdapter.notifyItemChanged(collectionPosition);
        }
    }

    @Override
    public void onCancelCollectionSuccess() {
        Topic topic = getObjectAtPosition(collectionPosition);
        if (topic != null) {
            topic.setFavorite(false);
            mAdapter.notifyItemChanged(collectionPosition);
        }
    }

    @Override
    public void onThumbSuccess() {
        // Marks the topic at the saved thumb position as praised, so that later taps on it send
        // nothing.
        Topic topic = getObjectAtPosition(thumbPosition);
        if (topic != null) {
            topic.setPraised(true);
            mAdapter.notifyItemChanged(thumbPosition);
        }
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.text_hint_favorite_empty_list;
    }

    @Override
    protected int getNoMoreDataDescription() {
        // Keeps the base class's wording for the end of the list.
        return super.getNoMoreDataDescription();
    }

    @Override
    protected void getRefreshData() {
        // A null cursor asks for the first page. Load-more sends mLastID instead.
        presenter.getFavoriteTopicList(null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getFavoriteTopicList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }
}

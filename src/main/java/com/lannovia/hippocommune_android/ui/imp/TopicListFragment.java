/*
 * Paged topic list whose source is picked by the "type" argument. With no arguments, or with
 * TYPE_ALL, it asks for all topics, otherwise for the user's own topics of that type.
 * SimpleListFragment drives paging through getRefreshData and getLoadMoreData, which both end in
 * requestTopics. TopicAdapter gets mDataList, and its OperationListener reports row taps by
 * position. Collection and praise taps store that position in a field and send a request, and when
 * the presenter reports success, the row at the stored position has its flag set and is redrawn.
 * Positions are bounds-checked against the list size before any row is read.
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
import com.lannovia.hippocommune_android.presenter.imp.TopicListPresenter;
import com.lannovia.hippocommune_android.ui.IDeleteTopicView;
import com.lannovia.hippocommune_android.ui.ITopicListView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * 话题列表：全部话题（无参构造），或个人中心的“我参与的”“我发布的”话题（newInstance(type)）。
 * Rows of the published list can be deleted: a long press asks the host (IDeleteTopicView) to
 * confirm, and the host calls deleteTopic with the row's position.
 */
public class TopicListFragment extends SimpleListFragment<Topic> implements ITopicListView {

    /**
     * Created in onCreateView, so it is null until the view is first built; onDestroy checks for
     * that.
     */
    private TopicListPresenter presenter;

    /**
     * Position of the last row whose collect button was tapped; onCollectionSuccess and
     * onCancelCollectionSuccess update this row. A later tap replaces it, so a reply is applied to
     * the row tapped last.
     */
    private int collectionPosition;
    /**
     * Same as collectionPosition, but for praise taps; onThumbSuccess reads it.
     */
    private int thumbPosition;

    public TopicListFragment() {
    }

    /**
     * @param type TopicAdapter.TYPE_PARTICIPATE (1) 我参与的，TopicAdapter.TYPE_PUBLISHED (2) 我发布的
     */
    public static TopicListFragment newInstance(int type) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments (the public no-argument constructor) or no "type" key, the list is
     * TYPE_ALL.
     */
    private int getType() {
        Bundle bundle = getArguments();
        return bundle == null ? TopicAdapter.TYPE_ALL : bundle.getInt("type", TopicAdapter.TYPE_ALL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new TopicListPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter gets the list type and mDataList; the listener below turns row taps into a
        // screen or a presenter request.
        TopicAdapter adapter = new TopicAdapter(getContext(), getType(), mDataList, new TopicAdapter.OperationListener() {
            @Override
            public void onCommentsClick(int position) {
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else if (position >= 0 && position < getDataListSize()) {
                    Topic topic = getObjectAtPosition(position);
                    Intent intent = new Intent(getContext(), TopicCommentsActivity.class);
                    intent.putExtra("topicID", topic.getId());
                    intent.putExtra("commentsCount", topic.getComment_num());
                    startActivityForResult(intent, 0);
                    getActivity().overridePendingTransition(R.anim.open_enter_vertical, 0);
                }
            }

            @Override
            public void onCollectionClick(int position) {
                // Stored before the login and bounds checks, so it changes even when no request is
                // sent; the success callbacks check bounds again.
                collectionPosition = position;
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else if (position >= 0 && position < getDataListSize()) {
                    Topic topic = getObjectAtPosition(position);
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
                } else if (position >= 0 && position < getDataListSize()) {
                    Topic topic = getObjectAtPosition(position);
                    // A topic that is already praised sends no request, as on the details screen.
                    if (!topic.isPraised()) {
                        presenter.thumb(topic.getId());
                    }
                }
            }
        });
        // Deletion is wired only for the published list, and only when the host activity
        // implements IDeleteTopicView.
        if (getType() == TopicAdapter.TYPE_PUBLISHED && getActivity() instanceof IDeleteTopicView) {
            adapter.setDeleteTopicView((IDeleteTopicView) getActivity());
        }
        return (A) adapter;
    }

    /**
     * 重新加载列表（发布话题后、删除话题后）
     */
    public void onRefresh() {
        // Only sets the refreshing state on swipeRecycler; before the view exists swipeRecycler is
        // null and the call does nothing.
        if (swipeRecycler != null) {
            swipeRecycler.setRefreshing(true);
        }
    }

    /**
     * 删除列表中该位置的话题
     */
    public void deleteTopic(int position) {
        // Out-of-range positions are ignored. The row is not removed here, so the list changes
        // only through a later reload.
        if (position >= 0 && position < getDataListSize()) {
            presenter.deleteTopic(getObjectAtPosition(position).getId());
        }
    }

    @Override
    public void needRefresh() {
        onRefresh();
    }

    @Override
    public void onThumbSuccess() {
        // The stored position is checked again, because the list may have been reloaded and
        // shortened while the request was pending.
        if (thumbPosition >= 0 && thumbPosition < getDataListSize()) {
            getObjectAtPosition(thumbPosition).setPraised(true);
            mAdapter.notifyItemChanged(thumbPosition);
        }
    }

    @Override
    public void onCollectionSuccess() {
        if (collectionPosition >= 0 && collectionPosition < getDataListSize()) {
            getObjectAtPosition(collectionPosition).setFavorite(true);
            mAdapter.notifyItemChanged(collectionPosition);
        }
    }

    @Override
    public void onCancelCollectionSuccess() {
        if (collectionPosition >= 0 && collectionPosition < getDataListSize()) {
            getObjectAtPosition(collectionPosition).setFavorite(false);
            mAdapter.notifyItemChanged(collectionPosition);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown with the list's own swipe spinner.
        showSwipeRefreshing();
    }

    @Override
    public void closeLoading() {
        closeSwipeRefreshing();
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.toast_data_is_empty;
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page; loading more passes mLastID from
        // SimpleListFragment.
        requestTopics(null);
    }

    @Override
    protected void getLoadMoreData() {
        requestTopics(mLastID);
    }

    /**
     * 全部话题，或我的话题。The app keeps no user id (the server knows the user by the token), so
     * the list type of the personal lists, 1 or 2, is what goes in the user_id field.
     */
    private void requestTopics(String lastID) {
        // Example: newInstance(2) makes this call getMyTopicList("2", lastID), while TYPE_ALL
        // calls getTopicList with only the last id.
        int type = getType();
        if (type == TopicAdapter.TYPE_ALL) {
            presenter.getTopicList(lastID);
        } else {
            presenter.getMyTopicList(String.valueOf(type), lastID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null here if the view was never created.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}

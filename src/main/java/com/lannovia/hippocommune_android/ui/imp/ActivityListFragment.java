/*
 * Shows the activity list as a vertical list in the shared simple-list screen. The base fragment
 * drives paging, and this class supplies the adapter, the empty-list text and the two data
 * requests. Refresh asks the presenter for the list with a null ID, and load-more asks with
 * mLastID. The presenter is created in onCreateView and detached in onDestroy.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ActivityAdapter;
import com.lannovia.hippocommune_android.model.api.bean.circle.ActivityX;
import com.lannovia.hippocommune_android.presenter.imp.ActivityListPresenter;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * 活动列表页面V
 */

public class ActivityListFragment extends SimpleListFragment<ActivityX> {

    private ActivityListPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the superclass builds the view, so the presenter already exists if that
        // build asks for data.
        presenter = new ActivityListPresenter(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.description_empty_activity_list;
    }

    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter gets the base class's mDataList itself, so entries the base class adds to
        // that list are the ones the adapter shows. The cast to A is unchecked.
        return (A) new ActivityAdapter(getContext(), mDataList);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void getRefreshData() {
        // A null ID asks for the list from its start, as opposed to the mLastID passed by
        // getLoadMoreData.
        presenter.getActivityList(null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getActivityList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view so the presenter stops calling back into a destroyed fragment.
        presenter.detachView(this);
    }
}

/*
 * Lists the activities the user saved as favourites, using SimpleListFragment for paging and the
 * empty text, while this class supplies the ActivityAdapter and the requests. Refresh asks the
 * presenter for the first page with a null id, and loading more passes the base class's mLastID.
 * Results come back to this fragment as its IFavoriteActivityView.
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
import com.lannovia.hippocommune_android.presenter.imp.FavoriteActivityPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteActivityView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * @desc: 收藏活动Fragment
 */
public class FavoriteActivityFragment extends SimpleListFragment<ActivityX> implements IFavoriteActivityView {

    private FavoriteActivityPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter must exist before super.onCreateView, which starts the first load.
        presenter = new FavoriteActivityPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        // The adapter is built over the base class's mDataList.
        return (A) new ActivityAdapter(getContext(), mDataList);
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
    protected void getRefreshData() {
        presenter.getFavoriteActivityList(null);
    }

    @Override
    protected void getLoadMoreData() {
        presenter.getFavoriteActivityList(mLastID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter made in onCreateView from this view.
        presenter.detachView(this);
    }
}

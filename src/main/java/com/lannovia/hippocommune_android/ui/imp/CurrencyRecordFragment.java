/*
 * Shows one kind of coin transaction record as a paged list on top of SimpleListFragment, which
 * asks this class for its adapter, layout and texts and calls getRefreshData or getLoadMoreData.
 * The record type is read from the fragment arguments on each request, and the presenter built in
 * onCreateView answers back into this fragment. The host activity may call refreshData to reload
 * from the first page.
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
import com.lannovia.hippocommune_android.adapter.CurrencyRecordAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.CurrencyRecord;
import com.lannovia.hippocommune_android.presenter.imp.CurrencyRecordPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.imp.base.SimpleListFragment;

/**
 * 我的金币 - 交易记录列表（全部、充值、消费）。
 * The host screen scrolls and pulls to refresh, so this list only loads more at its end; after a
 * load the host adjusts the page height.
 */
public class CurrencyRecordFragment extends SimpleListFragment<CurrencyRecord> {

    private CurrencyRecordPresenter presenter;

    /**
     * @param type 记录类型：null 全部，"1" 充值，"2" 消费
     */
    public static CurrencyRecordFragment newInstance(String type) {
        CurrencyRecordFragment fragment = new CurrencyRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing arguments give null, which requests every record just like a null type.
     */
    private String getType() {
        return getArguments() == null ? null : getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new CurrencyRecordPresenter(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 重新加载第一页
     */
    public void refreshData() {
        // The presenter does not exist before onCreateView, so a call that early does nothing
        // instead of failing.
        if (presenter != null) {
            getRefreshData();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> A getAdapter() {
        return (A) new CurrencyRecordAdapter(getContext(), mDataList);
    }

    @Override
    protected int getLinearOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    @Override
    protected boolean isSwipeEnable() {
        return false;
    }

    @Override
    protected int getEmptyDescription() {
        return R.string.toast_data_is_empty;
    }

    @Override
    protected int getNoMoreDataDescription() {
        return R.string.text_message_no_more_data;
    }

    @Override
    protected void getRefreshData() {
        // A null last id asks for the first page.
        presenter.getCurrencyRecords(getType(), null);
    }

    @Override
    protected void getLoadMoreData() {
        // mLastID, kept by the list base class, marks where the next page starts.
        presenter.getCurrencyRecords(getType(), mLastID);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Only a host that implements IAdjustFragmentView is asked to resize; any other host just
        // gets the base behaviour.
        if (getActivity() instanceof IAdjustFragmentView) {
            ((IAdjustFragmentView) getActivity()).adjustFragmentHeight();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when no view was ever created, so the detach is guarded.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}

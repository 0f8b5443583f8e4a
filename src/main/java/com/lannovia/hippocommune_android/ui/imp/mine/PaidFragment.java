/*
 * Shows a paged, pull-to-refresh list of ReserveRecord items obtained through
 * MyReservePresenter.myDepositList and displayed by PaidAdapter. Refresh calls it with null and
 * load-more with the stored lastID; results come back through the IListView callbacks, where
 * onRefreshData replaces mList, onUpdateData appends and closes the load-more footer, onNoMoreData
 * ends paging and onComplete hides the refresh spinner.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.mine.ReserveRecord;
import com.lannovia.hippocommune_android.presenter.imp.MyReservePresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.mine.adapter.PaidAdapter;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PaidFragment extends BaseFragment implements IListView<ReserveRecord> {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView recyclerPaid;

    /**
     * Built in the constructor, so it outlives the fragment's view; each onCreateView builds a new
     * adapter over this same list, which keeps records already loaded.
     */
    private List<ReserveRecord> mList;
    private PaidAdapter paidAdapter;
    private String lastID;

    private MyReservePresenter presenter;

    public PaidFragment() {
        mList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);

        // A new presenter is created each time the view is created, with this fragment as its
        // IListView.
        presenter = new MyReservePresenter(this);

        initView();

        return view;
    }

    private void initView() {
        recyclerPaid.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerPaid.getRecyclerView().setLayoutManager(layoutManager);

        paidAdapter = new PaidAdapter(getActivity(), mList);
        recyclerPaid.setAdapter(paidAdapter);

        recyclerPaid.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.myDepositList(null);
            }

            @Override
            public void onLoadMore() {
                presenter.myDepositList(lastID);
            }
        });

        // The spinner stays on until onComplete turns it off.
        recyclerPaid.setRefreshing(true);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list, null, false);
        TextView text = emptyView.findViewById(R.id.text_description_view_empty_list);
        text.setText(R.string.text_blank_hint_activity_my_reserve);
        recyclerPaid.setEmptyView(emptyView);
    }

    @Override
    public void onRefreshData(@NonNull List<ReserveRecord> dataList, String lastID) {
        this.lastID = lastID;
        // Cleared and refilled in place, never reassigned, so the list given to PaidAdapter stays
        // the one being changed.
        this.mList.clear();
        this.mList.addAll(dataList);
        paidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ReserveRecord> dataList, String lastID) {
        this.lastID = lastID;
        // Example: 10 rows plus a page of 10 gives 20 rows, and lastID moves to the cursor
        // returned with the new page.
        this.mList.addAll(dataList);
        paidAdapter.notifyDataSetChanged();
        recyclerPaid.stopLoadingMore();

    }

    @Override
    public void onNoMoreData() {
        recyclerPaid.stopLoadingMore();
        recyclerPaid.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Only the refresh spinner is reset here, and only if it is showing.
        if (recyclerPaid.getSwipeRefreshLayout().isRefreshing()) {
            recyclerPaid.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}

/*
 * Paged, pull-to-refresh list of a room's payment records. A refresh resets page to 1 and a
 * load-more asks PayMentHistoryPresenter for page + 1. The presenter answers through IListView:
 * onRefreshData replaces the shared list, onUpdateData appends to it and counts the page, and
 * onComplete ends the refresh spinner and the load-more state. The adapter reads the same dataBeanList, so every
 * change is followed by notifyDataSetChanged.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.ammeter.PayMentHistoryInfo;
import com.lannovia.hippocommune_android.presenter.imp.ammeter.PayMentHistoryPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayMentRecordFragment extends BaseFragment implements IListView<PayMentHistoryInfo.DataBean> {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView swipeRecyclerView;

    private PayMentRecordAdapter payMentRecordAdapter;
    private PayMentHistoryPresenter payMentHistoryPresenter;
    private List<PayMentHistoryInfo.DataBean> dataBeanList;

    /**
     * One-based page number: refresh resets it to 1, and a load-more page raises it once it
     * arrives, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private String room_id;

    public static BaseFragment getInstance(String room_id) {
        BaseFragment fragment = new PayMentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", room_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // Created before initView so that it exists whenever the refresh listener set there calls
        // loadData.
        payMentHistoryPresenter = new PayMentHistoryPresenter(this);
        initView();
        return view;
    }

    private void initView() {
        room_id = getArguments().getString("room_id");
        dataBeanList = new ArrayList<>();
        swipeRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        payMentRecordAdapter = new PayMentRecordAdapter(getActivity(), dataBeanList);
        swipeRecyclerView.setAdapter(payMentRecordAdapter);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The next page is asked for: after a refresh at page 1, the first load-more asks
                // for 2 and the next for 3.
                loadData(page + 1);
            }
        });

        // 自动刷新
        swipeRecyclerView.setRefreshing(true);

    }

    /**
     * The page argument shadows the field and is the value sent to the presenter.
     */
    private void loadData(int page) {
        payMentHistoryPresenter.paymentHistory(room_id, page);
    }

    @Override
    public void onRefreshData(@NonNull List<PayMentHistoryInfo.DataBean> data, String total) {
        // A refresh result replaces every row.
        dataBeanList.clear();
        dataBeanList.addAll(data);
        payMentRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<PayMentHistoryInfo.DataBean> data, String total) {
        // Later pages go after the current rows, and the load-more indicator stops.
        page++;
        dataBeanList.addAll(data);
        payMentRecordAdapter.notifyDataSetChanged();
        swipeRecyclerView.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        // Stops load-more and shows the end-of-list footer text.
        swipeRecyclerView.stopLoadingMore();
        swipeRecyclerView.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // The refresh spinner and the load-more state both end here, so a failed load-more can
        // be tried again.
        if (swipeRecyclerView.getSwipeRefreshLayout().isRefreshing()) {
            swipeRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
        swipeRecyclerView.stopLoadingMore();
    }
}

/*
 * Shows the user's favorite models in a swipe-to-refresh list that can load more pages, open a
 * model's details, and delete a favorite. Creating the view builds the presenter and wires the
 * list, and once the view exists the first page is requested. The presenter answers through this
 * view's callbacks: onRefreshData replaces the rows, onUpdateData appends them, onNoMoreData ends
 * paging, and onComplete stops the refresh spinner. dataList is the same list object the adapter
 * draws from, so every callback changes it in place and then notifies the adapter. lastID holds
 * the paging cursor from the newest response, ready for the next load-more.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.FavoriteModelAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.FavoriteModelRes;
import com.lannovia.hippocommune_android.presenter.imp.FavoriteModelPresenter;
import com.lannovia.hippocommune_android.ui.IFavoriteModelView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 收藏模型Fragment
 */

public class FavoriteModelFragment extends BaseFragment implements IFavoriteModelView {

    @BindView(R.id.recycler_fragment_favorite_model)
    SwipeRecyclerView rcModelList;

    private FavoriteModelPresenter presenter;
    private List<FavoriteModelRes.FavoriteModel> dataList;
    private FavoriteModelAdapter adapter;

    /**
     * Cursor returned with the most recent page. A refresh replaces it and a load-more sends it
     * back to get the following page.
     */
    private String lastID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_favorite_model, container, false);
        ButterKnife.bind(this, fragmentView);
        // Must exist before onViewCreated asks for the first page, and before any of the listeners
        // set up in initView can fire.
        presenter = new FavoriteModelPresenter(this);
        initView();
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load. The null cursor asks for the first page, and the same "5" is sent again on
        // every refresh and load-more.
        presenter.getFavoriteModelList("5", null);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcModelList.getRecyclerView().setLayoutManager(layoutManager);
        rcModelList.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        // This list is shared with the adapter and must only be changed in place. Assigning a new
        // list here would leave the adapter showing the old rows.
        dataList = new ArrayList<>();
        adapter = new FavoriteModelAdapter(getContext(), dataList);
        rcModelList.setAdapter(adapter);
        rcModelList.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new FavoriteModelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter's position indexes dataList directly, because both use the same
                // list.
                String modelID = dataList.get(position).getPid();
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                intent.putExtra("modelID", modelID);
                startActivity(intent);
            }
        });
        adapter.setOnDeleteItemClickListener(new FavoriteModelAdapter.OnDeleteItemClickListener() {
            @Override
            public void onDeleteItemClick(int position) {
                // Passes the position along with the pid so that onDeleteItemSuccess can remove
                // the right row once the server confirms.
                presenter.deleteFavoriteModel(position, dataList.get(position).getPid());
            }
        });
        rcModelList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                presenter.getFavoriteModelList("5", null);
            }

            @Override
            public void onLoadMore() {
                presenter.getFavoriteModelList("5", lastID);
            }
        });
        // Turns the spinner on right away because the first fetch starts in onViewCreated.
        // onComplete turns it off.
        rcModelList.setRefreshing(true);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list, null, false);
        TextView descriptionView = (TextView) emptyView.findViewById(R.id.text_description_view_empty_list);
        descriptionView.setText(R.string.text_blank_hint_fragment_favorite_model);
        rcModelList.setEmptyView(emptyView);
    }

    @Override
    public void onRefreshData(@NonNull List<FavoriteModelRes.FavoriteModel> data, String lastID) {
        // A refresh throws away every loaded page. This keeps load-more from appending onto rows
        // that are out of date.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        this.lastID = lastID;
    }

    @Override
    public void onUpdateData(@NonNull List<FavoriteModelRes.FavoriteModel> data, String lastID) {
        // Appends the next page, replaces the cursor with the one for the page after it, and ends
        // the load-more state.
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        this.lastID = lastID;
        rcModelList.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcModelList.stopLoadingMore();
        rcModelList.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Stops the spinner only when it is running. Load-more completions also end up here.
        if (rcModelList.getSwipeRefreshLayout().isRefreshing()) {
            rcModelList.getSwipeRefreshLayout().setRefreshing(false);
        }
        // After any request finishes with no rows, including a refresh that comes back empty, a
        // toast appears on top of the empty view.
        if (dataList.size() == 0) {
            MakeToast.create(getContext(), R.string.toast_data_is_empty);
        }
    }

    @Override
    public void onDeleteItemSuccess(int position) {
        // Skips positions that are no longer valid. For example, if a refresh shrank the list to 3
        // rows, a late success for position 3 is ignored and no out-of-range removal happens.
        if (dataList.size() > position) {
            dataList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The host activity must be a LoadingActivity. Any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void showLoading() {
        ((LoadingActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        ((LoadingActivity) getActivity()).closeLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment from the presenter that was built in onCreateView.
        presenter.detachView(this);
    }
}

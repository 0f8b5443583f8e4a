/*
 * Shows one type of apartment project as a paged list with pull-to-refresh and load-more; the type
 * comes from the fragment arguments set in newInstance. The view is inflated, the presenter built
 * and the list set up, and then page 1 is requested at once. Results come back through the
 * list-view callbacks, which clear or extend liveList in place. Tapping a project header or one of
 * its models opens the matching details screen with that id.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.home.ApartmentListInfo;
import com.lannovia.hippocommune_android.presenter.imp.ApartmentListPresenter;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.ui.imp.home.adapter.ApartmentAdapterV2;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 描 述:项目
 */

public class LiveFragmentV2 extends BaseFragment implements IListView<ApartmentListInfo.DataBean> {

    @BindView(R.id.recycler_fragment_list)
    SwipeRecyclerView rcLiveRecycler;
    private ApartmentListPresenter apartmentListPresenter;
    private ApartmentAdapterV2 apartmentAdapterV2;
    /**
     * Made in initLiveList and shared with the adapter; results are written into this same list.
     */
    private List<ApartmentListInfo.DataBean> liveList;
    //页码
    private int page = 1;
    //每页条数
    private String limit = "10";
    /**
     * Read from the arguments in initView and sent with every request.
     */
    private String type;

    /**
     * Construct through this method. initView reads "type" from the arguments, and getArguments()
     * returns null on a fragment made without them, so the read would throw there.
     */
    public static LiveFragmentV2 newInstance(String type) {
        LiveFragmentV2 fragmentV2 = new LiveFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragmentV2.setArguments(bundle);
        return fragmentV2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_v2, container, false);
        ButterKnife.bind(this, view);

        // The presenter is built before the first load. loadData comes after initView because type
        // is only read there.
        apartmentListPresenter = new ApartmentListPresenter(this);
        initView();
        // Starts again from page 1 whenever the view is created anew.
        page = 1;
        loadData(page, type);
        return view;
    }

    private void initView() {
        type = getArguments().getString("type");
        initSwipe();
        initLiveList();
    }

    private void loadData(int page, String type) {
        // Requests `limit` items per page of the tab's type, with no keywords.
        apartmentListPresenter.getProjectsList(page, limit, type, "");
    }

    private void initSwipe() {
        rcLiveRecycler.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
    }

    private void initLiveList() {
        liveList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcLiveRecycler.getRecyclerView().setLayoutManager(layoutManager);
        apartmentAdapterV2 = new ApartmentAdapterV2(getActivity(), liveList);
        rcLiveRecycler.setAdapter(apartmentAdapterV2);

        rcLiveRecycler.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1 here, since onRefreshData leaves page alone.
                page = 1;
                loadData(page, type);
            }

            @Override
            public void onLoadMore() {
                // The page is counted in onUpdateData, once it has arrived.
                loadData(page + 1, type);
            }
        });

        // A header tap opens the project's details with its id under "projectID"; a model tap
        // opens the model's details with its id under "modelID".
        apartmentAdapterV2.setOnItemClickListener(new ApartmentAdapterV2.OnItemClick() {
            @Override
            public void onHeaderClick(String projectID) {
                Intent projectDetails = new Intent(getActivity(), ProjectDetailsActivity.class);
                projectDetails.putExtra("projectID", projectID);
                LiveFragmentV2.this.startActivity(projectDetails);

            }

            @Override
            public void onChildClick(String modelID) {
                Intent modelDetails = new Intent(getActivity(), ModelDetailsActivity.class);
                modelDetails.putExtra("modelID", modelID);
                LiveFragmentV2.this.startActivity(modelDetails);
            }

        });
    }

    @Override
    public void onRefreshData(@NonNull List<ApartmentListInfo.DataBean> data, String msg) {
        // Replaces the shown rows in place; page was already set to 1 by the refresh.
        liveList.clear();
        liveList.addAll(data);
        apartmentAdapterV2.notifyDataSetChanged();
    }

    @Override
    public void onUpdateData(@NonNull List<ApartmentListInfo.DataBean> data, String msg) {
        // For example, with page 3 shown, load-more asked for 4, and when that page arrives page
        // becomes 4.
        page++;
        liveList.addAll(data);
        apartmentAdapterV2.notifyDataSetChanged();
        rcLiveRecycler.stopLoadingMore();
    }

    @Override
    public void onNoMoreData() {
        rcLiveRecycler.stopLoadingMore();
        // Shows the end-of-list text, meaning no more data, at the bottom of the list.
        rcLiveRecycler.onNoMore("-- 无更多数据 --");
    }

    @Override
    public void onComplete() {
        // Hides the spinner only if it is showing, on every request finish, and ends the
        // load-more state, so a failed load-more can be tried again.
        if (rcLiveRecycler.getSwipeRefreshLayout().isRefreshing()) {
            rcLiveRecycler.getSwipeRefreshLayout().setRefreshing(false);
        }
        rcLiveRecycler.stopLoadingMore();
    }
}

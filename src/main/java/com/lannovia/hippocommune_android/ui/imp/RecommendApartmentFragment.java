/*
 * Lists projects on the home screen in a vertical list that does not scroll on its own, using
 * BuildListAdapter. mProjectList is shared with the adapter, and showProjects refills it in place
 * for both update callbacks, so whichever update arrives last decides what is shown. Tapping a row
 * opens ProjectDetailsActivity with that project's id. The look-more button opens
 * ProjectListActivity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.BuildListAdapter;
import com.lannovia.hippocommune_android.model.bean.Project;
import com.lannovia.hippocommune_android.ui.IRecommendApartmentView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 推荐公寓：公寓列表，点击进入公寓详情，“查看更多”进入公寓列表页。
 * The home screen hands it the recommended projects and the project list of the home page data;
 * each replaces the projects shown.
 */
public class RecommendApartmentFragment extends BaseFragment implements IRecommendApartmentView {

    @BindView(R.id.recycler_building_fragment_recommend_apartment)
    RecyclerView rcBuilding;
    @BindView(R.id.btn_lookmore)
    PFRegularTextView lookmoreBtn;

    /**
     * Created with the fragment, so projects that arrive before onCreateView are kept and shown
     * once the adapter is made.
     */
    private List<Project> mProjectList = new ArrayList<>();
    private BuildListAdapter mAdapter;

    @OnClick(R.id.btn_lookmore)
    public void onLookMoreClick() {
        startActivity(new Intent(getActivity(), ProjectListActivity.class));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend_apartment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        rcBuilding.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The home page scrolls, so the list does not scroll on its own.
        rcBuilding.setNestedScrollingEnabled(false);
        // The adapter gets this list object itself, which is why showProjects never replaces the
        // reference.
        mAdapter = new BuildListAdapter(getContext(), mProjectList);
        mAdapter.setOnItemClickListener(new BuildListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a position that no longer fits the list. For example, a tap on row 5 is
                // dropped once the list has been replaced with 3 projects.
                if (position < 0 || position >= mProjectList.size()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
                intent.putExtra("projectID", mProjectList.get(position).getId());
                startActivity(intent);
            }
        });
        rcBuilding.setAdapter(mAdapter);
    }

    @Override
    public void onUpdateProjectList(@NonNull List<Project> projectList) {
        showProjects(projectList);
    }

    @Override
    public void onUpdateRecommendProject(@NonNull List<Project> recommendList) {
        showProjects(recommendList);
    }

    private void showProjects(@NonNull List<Project> projectList) {
        mProjectList.clear();
        mProjectList.addAll(projectList);
        // The adapter exists only after onCreateView. Before that the data is only stored, and
        // initView hands the filled list to the new adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows a project's room models in a vertical list and opens ModelDetailsActivity for a tapped
 * model. newInstance stores the project id in the arguments. onCreateView binds the RecyclerView,
 * creates the presenter and attaches an adapter over an empty list, and onActivityCreated then
 * asks the presenter for that project's models. The presenter answers through updateModelList,
 * which refills the list the adapter already holds and passes the same data to the hosting
 * activity.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Context;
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

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.ProjectDetailModelListAdapter;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectModelRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectModelPresenter;
import com.lannovia.hippocommune_android.ui.IProjectModelView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectModelFragment extends BaseFragment implements IProjectModelView {
    @BindView(R.id.recycler_model_fragment_project_model)
    RecyclerView rcModelList;

    /**
     * Created in onCreateView and detached in onDestroy.
     */
    private ProjectModelPresenter presenter;
    private ProjectDetailModelListAdapter modelAdapter;
    /**
     * The same list instance is shared with modelAdapter, so it is changed in place and never
     * reassigned after initView.
     */
    private ArrayList<ProjectModelRes.ProjectModel> modelDataList;

    /**
     * The id is read back only by initModelList under the key "projectID"; a fragment built
     * without this factory has no such argument.
     */
    public static ProjectModelFragment newInstance(String projectId) {
        ProjectModelFragment fragment = new ProjectModelFragment();
        Bundle args = new Bundle();
        args.putString("projectID", projectId);
        fragment.setArguments(args);
        return fragment;
    }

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
        View view = inflater.inflate(R.layout.fragment_project_model, container, false);
        // Binding must come before initView, which uses rcModelList.
        ButterKnife.bind(this, view);
        // Passes this fragment as the IProjectModelView through which results come back.
        presenter = new ProjectModelPresenter(this);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter and presenter exist before a result can arrive.
        initModelList();
    }

    private void initView() {
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        rcModelList.setLayoutManager(manager);
        modelDataList = new ArrayList<>();
        // The adapter reads modelDataList directly, which is why updateModelList mutates that same
        // list.
        modelAdapter = new ProjectDetailModelListAdapter(getContext(), modelDataList);
        rcModelList.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new ProjectDetailModelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ProjectModelRes.ProjectModel model) {
                Intent intent = new Intent(getActivity(), ModelDetailsActivity.class);
                // Only the tapped model's id is passed on, under the key "modelID".
                intent.putExtra("modelID", model.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化户型列表
     */
    private void initModelList() {
        // Relies on the arguments set by newInstance; without them getArguments() is null here.
        presenter.getProjectModelList(getArguments().getString("projectID"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with creating the presenter in onCreateView and releases it from this fragment.
        presenter.detachView(this);
    }

    @Override
    public void updateModelList(@NonNull List<ProjectModelRes.ProjectModel> data) {
        modelDataList.clear();
        modelDataList.addAll(data);
        modelAdapter.notifyDataSetChanged();
        ((ProjectDetailsActivity)getActivity()).initModelList(data);
    }
}

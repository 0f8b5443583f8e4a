/*
 * Shows one project's introduction. newInstance stores the project id under "projectID",
 * onCreateView binds the views and creates the presenter, and onActivityCreated asks that
 * presenter for the introduction. updateProjectIntroduce fills the text and rebuilds the info
 * rows; it also keeps the address and coordinates that onMapClick later needs. onDestroy detaches
 * the presenter.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.model.api.bean.project.Info;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;
import com.lannovia.hippocommune_android.presenter.imp.ProjectIntroPresenter;
import com.lannovia.hippocommune_android.ui.IProjectIntroView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TrafficView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公寓介绍：简介、地址（点开地图）与周边信息
 * newInstance keeps the project id in the arguments; the introduction is asked for once the host
 * activity exists.
 */
public class ProjectIntroduceFragment extends BaseFragment implements IProjectIntroView {

    @BindView(R.id.scroll_fragment_project_introduce)
    NestedScrollView rootScroll;
    @BindView(R.id.linear_surrounding_fragment_project_introduce)
    LinearLayout surroundingInfoLinear;
    @BindView(R.id.text_simple_description_fragment_project_introduce)
    TextView descriptionText;
    @BindView(R.id.text_map_card_fragment_project_introduce)
    TextView mapCardText;

    private ProjectIntroPresenter presenter;

    /**
     * Null until the introduction arrives, and the two coordinates stay null when it has no
     * location, so map clicks are ignored until both exist.
     */
    private String address;
    private String latitude;
    private String longitude;

    public static ProjectIntroduceFragment newInstance(String projectId) {
        ProjectIntroduceFragment fragment = new ProjectIntroduceFragment();
        Bundle args = new Bundle();
        // The key is read back in onActivityCreated.
        args.putString("projectID", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_introduce, container, false);
        ButterKnife.bind(this, view);
        // Created with the views, because the request in onActivityCreated needs it.
        presenter = new ProjectIntroPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, after onCreateView has bound the views the answer
        // will fill.
        presenter.getProjectIntroduce(getArguments().getString("projectID"));
    }

    @Override
    public void updateProjectIntroduce(@NonNull ProjectIntroduceRes.ProjectIntroduce projectIntroduce) {
        descriptionText.setText(projectIntroduce.getProjects_intro());
        address = projectIntroduce.getProject_address();
        mapCardText.setText(address);
        ProjectIntroduceRes.ProjectIntroduce.Location location = projectIntroduce.getLongitude_and_latitude();
        // An answer without a location keeps any coordinates from an earlier answer.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // The project's features, then its amenities, as title/description rows.
        List<Info> infoList = new ArrayList<>();
        if (projectIntroduce.getOther_info() != null) infoList.addAll(projectIntroduce.getOther_info());
        if (projectIntroduce.getPer_support() != null) infoList.addAll(projectIntroduce.getPer_support());
        // Cleared first, so a repeated answer doesn't duplicate rows.
        surroundingInfoLinear.removeAllViews();
        for (Info info : infoList) {
            // Rows without a title are left out; a row with an empty info text is still shown.
            if (TextUtils.isEmpty(info.getTitle())) continue;
            TrafficView infoView = new TrafficView(getContext());
            infoView.setData(info.getTitle(), info.getInfo());
            surroundingInfoLinear.addView(infoView);
        }
    }

    @OnClick(R.id.relative_map_location_fragment_project_introduce)
    public void onMapClick() {
        // Without coordinates there is nothing to show on the map.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
        Intent intent = new Intent(getActivity(), MapActivity.class);
        // The coordinates arrive as strings and are parsed to doubles for MapActivity.
        intent.putExtra("latitude", Double.valueOf(latitude));
        intent.putExtra("longitude", Double.valueOf(longitude));
        // The address labels the place on the map.
        intent.putExtra("locationName", address);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached so a late answer doesn't touch views that are already destroyed.
        presenter.detachView(this);
    }
}

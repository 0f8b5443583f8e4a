/*
 * Hosts a pager with two tabs, titled 分散式 and 公寓, each backed by its own child fragment. Titles
 * and fragments are paired by index and handed to the pager adapter. The tab layout is then wired
 * to the pager, and each tab gets the custom view the adapter builds for its index.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveFragmentV3 extends BaseFragment {

    @BindView(R.id.tabLayout_live)
    TabLayout tabLayoutLive;
    @BindView(R.id.viewPager_live)
    ViewPager viewPagerLive;

    private List<String> tabList;
    private List<BaseFragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_v3, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        // Titles and fragments are added in matching order: index 0 is the filtered room list and
        // index 1 the second page.
        tabList = new ArrayList<>();
        tabList.add("分散式");
        tabList.add("公寓");

        fragments = new ArrayList<>();
        fragments.add(new DecentralizedFragment());
        fragments.add(new LiveTypeFragment());

        // The child fragment manager is used because these pages live inside this fragment.
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getActivity(), getChildFragmentManager(), tabList, fragments);
        viewPagerLive.setAdapter(adapter);
        // A limit of 4 is above the two pages, so neither page is destroyed while the user swipes
        // between them, and each keeps its list and its filters.
        viewPagerLive.setOffscreenPageLimit(4);
        tabLayoutLive.setupWithViewPager(viewPagerLive);

        // The tab count is read after setupWithViewPager, so the loop walks the tabs made from the
        // adapter. A null tab is skipped.
        for (int i = 0; i < tabLayoutLive.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutLive.getTabAt(i);
            if (tab != null) {
                View customView = adapter.getTabView(i);
                tab.setCustomView(customView);
            }
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                break;
            case R.id.tv_condition:
                break;
            default:
                break;
        }
    }
}

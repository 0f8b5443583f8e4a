/*
 * Shows two tabbed pages, each a LiveFragmentV2 created with a type string. onCreateView inflates
 * and binds the layout, then initView builds the tab titles and pages. It hands them to a
 * SimpleFragmentAdapter on the child fragment manager and links the tab layout to the pager. When
 * MainActivity is the host, the top bar is hidden and the fragment registers itself with
 * MainActivity as its type listener, so page changes can arrive through setType.
 */
package com.lannovia.hippocommune_android.ui.imp.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveTypeFragment extends BaseFragment implements MainActivity.OnTypeListener {

    @BindView(R.id.top_layout_activity_live)
    TopLayout topLayout;
    @BindView(R.id.tabLayout_live)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_live)
    ViewPager viewPager;
    //头部项目数据
    private List<String> tabList;
    /**
     * Pages are kept in the same order as tabList, so index i of one list pairs with index i of
     * the other.
     */
    private List<BaseFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_type, container, false);
        // Binding must come before initView, which reads topLayout, tabLayout and viewPager.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        topLayout.init(getActivity());
        // Under any other activity, the top bar stays visible and no type listener is registered.
        if (getActivity() instanceof MainActivity) {
            topLayout.setVisibility(View.GONE);
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getType(this);
        }
        tabList = new ArrayList<>();
        tabList.add("全部");
        tabList.add("长租");

        fragments = new ArrayList<>();
        // Page 0 gets "0" and page 1 gets "1", matching the order of the tab titles added above.
        fragments.add(LiveFragmentV2.newInstance("0"));
        fragments.add(LiveFragmentV2.newInstance("1"));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getActivity(), getChildFragmentManager(), tabList, fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 4 keeps both pages alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(4);
        //加载tab项目数据
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates one tab per adapter page, two here. Each tab then gets the
        // custom view the adapter builds for the same index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }

    @Override
    public void setType(int type) {
        viewPager.setCurrentItem(type);
    }
}

/*
 * Shows repair orders split across five tabs, each backed by its own FixOrderListFragment filtered
 * by a status value. A ViewPager holds the pages and a TabLayout drives it. The built-in tab
 * underline is hidden, and one indicator view per tab is made visible or invisible as tabs are
 * selected. The currently shown page is tracked in the inherited currentFragment.
 * refreshAllTabData reloads every tab, not only the visible one.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: Fix订单列表
 */
public class FixOrderFragment extends LiveOrderFragment {

    @BindView(R.id.tab_order_list)
    TabLayout orderTabLayout;
    @BindView(R.id.indicator_tab_all)
    View allIndicator;
    @BindView(R.id.indicator_tab_appointment)
    View appointmentIndicator;
    @BindView(R.id.indicator_tab_not_confirm)
    View notConfirmIndicator;
    @BindView(R.id.indicator_tab_completely)
    View completelyIndicator;
    @BindView(R.id.indicator_tab_closed)
    View closedIndicator;
    @BindView(R.id.view_pager_order_list)
    ViewPager orderPager;

    /**
     * Kept in the same order as the tab titles and the indicators array. Index i in each of them
     * refers to the same tab.
     */
    private List<FixOrderListFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_fix_order_list, container, false);
        ButterKnife.bind(this, fragmentView);
        initView();
        return fragmentView;
    }

    private void initView() {
        List<String> tabList = new ArrayList<>();
        tabList.add(getString(R.string.text_order_status_all));
        tabList.add(getString(R.string.text_order_status_appointment));
        tabList.add(getString(R.string.text_order_status_not_confirm));
        tabList.add(getString(R.string.text_order_status_completely));
        tabList.add(getString(R.string.text_order_status_closed));

        // The status values do not follow tab order: tab 1 gets "2" and tab 2 gets "1", and tab 3
        // gets "4" and tab 4 gets "3". Reordering the tabs means changing these lines together
        // with the titles and indicators.
        fragments = new ArrayList<>();
        fragments.add(FixOrderListFragment.newInstance("0"));
        fragments.add(FixOrderListFragment.newInstance("2"));
        fragments.add(FixOrderListFragment.newInstance("1"));
        fragments.add(FixOrderListFragment.newInstance("4"));
        fragments.add(FixOrderListFragment.newInstance("3"));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(), tabList, fragments);
        orderPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive. This avoids rebuilding the pages
        // when switching tabs.
        orderPager.setOffscreenPageLimit(4);

        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides TabLayout's own underline, since the separate indicator views show the
        // selection instead.
        orderTabLayout.setSelectedTabIndicatorHeight(0);
        orderTabLayout.setupWithViewPager(orderPager);
        // Starts on the first tab, matching the ViewPager's starting page.
        currentFragment = fragments.get(0);

        // Indexed by tab position, so it must match the order of tabList and fragments.
        final View[] indicators = new View[]{allIndicator, appointmentIndicator, notConfirmIndicator, completelyIndicator, closedIndicator};
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = orderTabLayout.getTabAt(i);
            if (tab != null) {
                // setupWithViewPager creates the tabs first, so they exist by this point. The null
                // check only skips a position that has no tab.
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        orderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.VISIBLE);
                // currentFragment follows the selected tab so that code in the parent class acts
                // on the visible page.
                currentFragment = fragments.get(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void refreshAllTabData() {
        // Reloads every tab, because one change to an order can move it between status lists.
        for (FixOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }
}

/*
 * Hosts five order-status tabs, each a CleanOrderListFragment in a ViewPager, and keeps the
 * inherited currentFragment pointing at the page whose tab is selected. initView builds parallel
 * lists of titles, list fragments and indicator views, so index i in each list refers to the same
 * tab. The TabLayout is wired to the pager, and its own underline is replaced by the separate
 * indicator views. refreshAllTabData reloads every page, not only the visible one.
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

public class CleanOrderFragment extends LiveOrderFragment {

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
     * Filled once in initView and kept so that tab selection and refreshAllTabData can reach each
     * page by its tab position.
     */
    private List<CleanOrderListFragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean_order_list, container, false);
        // Fields must be bound before initView, which uses orderPager, orderTabLayout and the
        // indicator views.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.text_order_status_all));
        tabTitles.add(getString(R.string.text_order_status_appointment));
        tabTitles.add(getString(R.string.text_order_status_not_confirm));
        tabTitles.add(getString(R.string.text_order_status_completely));
        tabTitles.add(getString(R.string.text_order_status_closed));

        // Order must match tabTitles: position 0 gets status "0", position 1 gets "2", position 2
        // gets "1", position 3 gets "4" and position 4 gets "3", so a tab's position and its
        // status string are not the same number.
        fragments = new ArrayList<>();
        fragments.add(CleanOrderListFragment.newInstance("0"));
        fragments.add(CleanOrderListFragment.newInstance("2"));
        fragments.add(CleanOrderListFragment.newInstance("1"));
        fragments.add(CleanOrderListFragment.newInstance("4"));
        fragments.add(CleanOrderListFragment.newInstance("3"));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(),
                tabTitles, fragments);
        orderPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive, so no list is torn down and
        // rebuilt when the user switches tabs.
        orderPager.setOffscreenPageLimit(4);
        orderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides the built-in underline; the indicator views show the selection
        // instead.
        orderTabLayout.setSelectedTabIndicatorHeight(0);
        orderTabLayout.setupWithViewPager(orderPager);
        this.currentFragment = fragments.get(0);

        final View[] indicators = new View[]{
                allIndicator, appointmentIndicator,
                notConfirmIndicator, completelyIndicator, closedIndicator
        };
        // getTabAt only returns tabs once setupWithViewPager has created them from the adapter, so
        // this loop has to run after that call.
        for (int index = 0; index < tabTitles.size(); index++) {
            TabLayout.Tab tab = orderTabLayout.getTabAt(index);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(index));
            }
        }

        orderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // indicators is indexed by tab position, so its order must match the tab order;
                // selecting a tab shows its indicator and unselecting hides it.
                indicators[position].setVisibility(View.VISIBLE);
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
        for (CleanOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }
}

/*
 * Shows breakfast orders in three tabs, each backed by its own list fragment in a ViewPager.
 * onCreateView inflates the layout and binds the view fields. initView then builds the titles,
 * list fragments and adapter, and links the TabLayout to the pager. It also installs a listener
 * that toggles a separate indicator view per tab and keeps the inherited currentFragment pointing
 * at the visible list; refreshAllTabData asks every list to reload.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class BreakfastOrderFragment extends LiveOrderFragment {
    @BindView(R.id.tab_order_list)
    TabLayout orderTab;
    @BindView(R.id.view_pager_order_list)
    ViewPager orderListPager;
    @BindView(R.id.indicator_tab_all)
    View allIndicator;
    @BindView(R.id.indicator_tab_not_pay)
    View notPayIndicator;
    @BindView(R.id.indicator_tab_not_confirm)
    View notConfirmIndicator;

    /**
     * Index-aligned with the tabs and the indicators array. It is filled only in initView, so it
     * stays null until onCreateView has run.
     */
    private List<BreakfastOrderListFragment> fragments;

    /**
     * The type string goes into the fragment arguments rather than a constructor parameter,
     * because Android keeps arguments across fragment re-creation.
     */
    public static BreakfastOrderFragment newInstance(@NonNull String type) {
        BreakfastOrderFragment fragment = new BreakfastOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_goods_order, container, false);

        // Binding must come before initView, which reads orderTab, orderListPager and the three
        // indicator fields.
        ButterKnife.bind(this, root);

        initView();

        return root;
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_title_status_all_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_pay_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_confirm_item_goods_order_list));

        fragments = new ArrayList<>();
        // One list fragment per title, in the same order, so a page position and its tab position
        // always refer to the same list.
        fragments.add(BreakfastOrderListFragment.newInstance("0"));
        fragments.add(BreakfastOrderListFragment.newInstance("1"));
        fragments.add(BreakfastOrderListFragment.newInstance("2"));


        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(),
                getChildFragmentManager(), titles, fragments);

        orderListPager.setAdapter(adapter);
        // A limit of 2 pages on either side of the current one covers all three pages. For
        // example, from page 0, page 2 is two away, so no list's view is torn down when switching
        // tabs.
        orderListPager.setOffscreenPageLimit(2);
        orderTab.setTabMode(TabLayout.MODE_FIXED);
        // Hides the built-in underline; the three indicator views toggled in the listener below
        // replace it.
        orderTab.setSelectedTabIndicatorHeight(0);
        orderTab.setupWithViewPager(orderListPager);

        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter, so
        // custom views set earlier would be lost. getTabAt can return null, hence the check.
        for (int i = 0; i < orderTab.getTabCount(); i++) {
            TabLayout.Tab tab = orderTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // The listener is added after setup, so it is never told about the initial selection of
        // tab 0; this line sets the starting fragment by hand.
        currentFragment = fragments.get(0);

        final View[] indicators = {allIndicator, notPayIndicator, notConfirmIndicator};
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position indexes both indicators and fragments. The pager's page count
                // must therefore stay equal to the length of both.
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
        for (BreakfastOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }

}

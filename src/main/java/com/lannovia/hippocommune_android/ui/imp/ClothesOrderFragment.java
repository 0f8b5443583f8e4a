/*
 * Shows a pager of three order lists under a fixed tab bar, with each list built from the same
 * type string plus its own status value. newInstance stores the type in the arguments.
 * onCreateView binds the views, reads the type back and hands off to initView, which creates the
 * lists, the adapter and the tab wiring. A tab listener toggles a separate indicator view per tab
 * and keeps currentFragment pointed at the selected list, while refreshAllTabData asks every list
 * to refresh, not only the visible one.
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

/**
 * 衣物订单列表Fragment
 */

public class ClothesOrderFragment extends LiveOrderFragment {
    @BindView(R.id.view_pager_order_list)
    ViewPager orderListPager;
    @BindView(R.id.tab_order_list)
    TabLayout orderTab;
    @BindView(R.id.indicator_tab_all)
    View allIndicator;
    @BindView(R.id.indicator_tab_not_pay)
    View notPayIndicator;
    @BindView(R.id.indicator_tab_not_confirm)
    View notConfirmIndicator;
    /**
     * 订单列表
     */
    private List<ClothesOrderListFragment> fragments;
    private String mType;

    /**
     * The fragment should be created here, because onCreateView reads "type" back from the
     * arguments bundle, which a fragment built with the plain constructor would lack.
     */
    public static ClothesOrderFragment newInstance(@NonNull String type) {
        ClothesOrderFragment fragment = new ClothesOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_order, container, false);
        // Binding must happen before initView, which uses the pager, tab bar and indicator fields
        // straight away.
        ButterKnife.bind(this, view);

        mType = getArguments().getString("type");

        initView();
        return view;
    }

    private void initView() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_title_status_all_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_pay_item_goods_order_list));
        titles.add(getString(R.string.text_title_status_not_confirm_item_goods_order_list));

        fragments = new ArrayList<>();
        // There is one list per title, in the same order as the titles; mType is shared, and only
        // the second argument tells the three apart.
        fragments.add(ClothesOrderListFragment.newInstance(mType, "0"));
        fragments.add(ClothesOrderListFragment.newInstance(mType, "1"));
        fragments.add(ClothesOrderListFragment.newInstance(mType, "2"));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(), titles, fragments);
        orderListPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every other page alive from any position, for
        // example pages 1 and 2 from page 0, or pages 0 and 2 from page 1, so switching tabs never
        // recreates a list.
        orderListPager.setOffscreenPageLimit(2);

        orderTab.setTabMode(TabLayout.MODE_FIXED);
        // The built-in underline is hidden, and the indicator views toggled by the listener below
        // take its place.
        orderTab.setSelectedTabIndicatorHeight(0);
        orderTab.setupWithViewPager(orderListPager);

        // This runs after setupWithViewPager, which builds the tabs from the adapter's titles;
        // custom views set earlier would belong to tabs that get replaced.
        for (int i = 0; i < orderTab.getTabCount(); i++) {
            TabLayout.Tab tab = orderTab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // The listener is added only below, after the first tab is already selected, so the
        // starting list has to be assigned by hand.
        currentFragment = fragments.get(0);

        // The array is indexed by tab position, so it must stay as long as the tab list; with a
        // fourth title, position 3 would fall outside it.
        final View[] indicators = new View[]{allIndicator, notPayIndicator, notConfirmIndicator};

        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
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
        // Every list is called, including pages not on screen; fragments is created only in
        // initView, so this must not run before onCreateView.
        for (ClothesOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }
}

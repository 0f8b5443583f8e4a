/*
 * Shows orders of one type, given as an argument, in three swipeable tabs: all, not paid and not
 * confirmed. onCreateView binds views, reads the type and calls initView, which builds one
 * GoodsOrderListFragment per tab, attaches the pager, tabs and custom tab views, and tracks the
 * selected page in the inherited currentFragment. refreshAllTabData tells every page to reload.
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

public class GoodsOrderFragment extends LiveOrderFragment {

    @BindView(R.id.indicator_tab_all)
    View allIndicator;

    @BindView(R.id.view_pager_order_list)
    ViewPager orderListPager;

    @BindView(R.id.tab_order_list)
    TabLayout orderTab;

    @BindView(R.id.indicator_tab_not_pay)
    View notPayIndicator;

    @BindView(R.id.indicator_tab_not_confirm)
    View notConfirmIndicator;


    /**
     * Read from the "type" argument and passed unchanged to each list fragment.
     */
    private String mType;

    /**
     * Index i is the page at tab position i, and lines up with the titles and indicators.
     */
    private List<GoodsOrderListFragment> fragments;


    public static GoodsOrderFragment newInstance(@NonNull String type) {
        GoodsOrderFragment goodsOrderFragment = new GoodsOrderFragment();
        Bundle bundle = new Bundle();
        // onCreateView reads this argument without a null check, so instances must be created
        // through this factory.
        bundle.putString("type", type);
        goodsOrderFragment.setArguments(bundle);
        return goodsOrderFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_order, container, false);
        // Binding must come before initView, because initView uses the bound pager, tabs and
        // indicators.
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
        // The second argument is the list's status filter. "0", "1" and "2" follow the same order
        // as the three titles.
        fragments.add(GoodsOrderListFragment.newInstance(mType, "0"));
        fragments.add(GoodsOrderListFragment.newInstance(mType, "1"));
        fragments.add(GoodsOrderListFragment.newInstance(mType, "2"));

        SimpleFragmentAdapter fragmentAdapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(),
                titles, fragments);
        orderListPager.setAdapter(fragmentAdapter);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so no
        // list is torn down when the user switches tabs.
        orderListPager.setOffscreenPageLimit(2);

        orderTab.setTabMode(TabLayout.MODE_FIXED);
        // A zero height hides the built-in underline. The separate indicator views show the
        // selected tab instead.
        orderTab.setSelectedTabIndicatorHeight(0);
        orderTab.setupWithViewPager(orderListPager);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views can only be
        // set afterwards.
        for (int i = 0, tabCount = orderTab.getTabCount(); i < tabCount; i++) {
            TabLayout.Tab tabAt = orderTab.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(fragmentAdapter.getTabView(i));
            }
        }

        // The listener fires only when the selection changes, so the starting page 0 is recorded
        // here by hand.
        currentFragment = fragments.get(0);

        // The order must match the tab positions 0 to 2, because the listener indexes this array
        // by position.
        final View[] indicators = new View[]{
                allIndicator, notPayIndicator, notConfirmIndicator
        };

        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The tab position indexes both the indicators and fragments, which hold three
                // entries each. A fourth tab would throw ArrayIndexOutOfBoundsException here.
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

    /**
     * 刷新所有分页标签的列表数据
     */
    @Override
    public void refreshAllTabData() {
        // Every page is asked to reload, not just the visible one.
        for (GoodsOrderListFragment fragment : fragments) {
            fragment.getRefreshData();
        }
    }

}

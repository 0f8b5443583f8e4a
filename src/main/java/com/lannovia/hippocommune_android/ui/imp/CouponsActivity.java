/*
 * Shows the user's coupons on three pages of a ViewPager, one CouponsFragment per page, under a
 * TabLayout whose tabs use custom views and separate indicator views. The pager's adapter supplies
 * both the titles and the tab views, and setupWithViewPager links tab selection to paging. A tab
 * listener shows the indicator matching the selected tab and hides the one being left; the
 * TabLayout's own indicator is set to zero height so only these show.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.top_layout)
    TopLayout topLayout;
    @BindView(R.id.tab_coupons_status)
    TabLayout statusTab;
    @BindView(R.id.indicator_tab_unused)
    View unusedIndicator;
    @BindView(R.id.indicator_tab_overdue)
    View overdueIndicator;
    @BindView(R.id.indicator_tab_use_record)
    View recordIndicator;
    @BindView(R.id.view_pager_fragment)
    ViewPager couponsFragmentPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        // Binding must follow setContentView, because the fields are looked up in that layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initCouponsTab();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initCouponsTab() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_title_unused));
        titles.add(getString(R.string.text_tab_title_overdue));
        titles.add(getString(R.string.text_tab_use_record));
        List<Fragment> couponsFragmentList = new ArrayList<>();
        // Fragments follow the same order as titles and indicators; the string arguments are
        // passed to newInstance as they stand and run "0", "2", "1" across the three tabs.
        couponsFragmentList.add(CouponsFragment.newInstance("0",null));
        couponsFragmentList.add(CouponsFragment.newInstance("2",null));
        couponsFragmentList.add(CouponsFragment.newInstance("1",null));
        SimpleFragmentAdapter couponsFragmentAdapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), titles, couponsFragmentList);
        couponsFragmentPager.setAdapter(couponsFragmentAdapter);
        // A limit of 2 keeps the pages beside the current one alive, so with three pages all
        // fragments stay loaded while swiping.
        couponsFragmentPager.setOffscreenPageLimit(2);

        // Index matches tab position: 0 unused, 1 overdue, 2 use record. A new tab needs a new
        // indicator here, or the lookup by position fails.
        final View[] indicators = new View[]{unusedIndicator, overdueIndicator, recordIndicator};
        statusTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                indicators[tabPosition].setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                indicators[tabPosition].setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Zero height hides the built-in underline so only the custom indicator views mark the
        // selection.
        statusTab.setSelectedTabIndicatorHeight(0);
        statusTab.setTabMode(TabLayout.MODE_FIXED);
        // This call rebuilds the tabs from the adapter's titles, so custom views must be set after
        // it.
        statusTab.setupWithViewPager(couponsFragmentPager);
        //将每个Tab的view定义为自己view
        for (int j = 0; j < statusTab.getTabCount(); j++) {
            TabLayout.Tab tabAt = statusTab.getTabAt(j);
            if (tabAt != null) {
                // Replaces each tab's default view with the adapter's view for the same index.
                tabAt.setCustomView(couponsFragmentAdapter.getTabView(j));
            }
        }
    }

}

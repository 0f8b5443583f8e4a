/*
 * Hosts two tab pages over a ViewPager, an UnPaidFragment and a PaidFragment, each loading and
 * paging its own list. tabList and fragments are parallel lists: the title at index i labels the
 * fragment at index i, and both go to SimpleFragmentAdapter, which also supplies the custom view
 * for each tab. Adding or reordering a page therefore means changing both lists together.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyReserveActivityV2 extends LoadingActivity {
    @BindView(R.id.top_layout_activity_my_earnest_money)
    TopLayout topLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> tabList;
    private List<BaseFragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earnest_money);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topLayout.init(this);

        tabList = new ArrayList<>();
        tabList.add("未支付");
        tabList.add("已支付");
        fragments = new ArrayList<>();
        fragments.add(new UnPaidFragment());
        fragments.add(new PaidFragment());
        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(),
                tabList, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The loop runs after setupWithViewPager, so getTabCount reflects the tabs built for the
        // pager's pages; a null tab is skipped rather than given a custom view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }
}

/*
 * Shows electricity records for one room as two swipeable tabs, usage history and payment records.
 * The room id arrives as the "room_id" intent extra and is handed to both fragments. Tab titles
 * and fragments sit in parallel lists, so index i of each belongs to the same page, and the
 * adapter builds both the pages and each tab's custom view from them.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 电费记录
 */
public class RecordActivity extends LoadingActivity {

    @BindView(R.id.tabLayout_record)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_activity_record)
    ViewPager viewPager;

    private List<String> tabList;
    private List<BaseFragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Binding must follow setContentView, because initView uses the bound tabLayout and
        // viewPager.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String room_id = getIntent().getStringExtra("room_id");
        tabList = new ArrayList<>();
        tabList.add("历史用电");
        tabList.add("缴电记录");

        fragments = new ArrayList<>();
        fragments.add(HistoryFragment.getInstance(room_id));
        fragments.add(PayMentRecordFragment.getInstance(room_id));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), tabList, fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit equal to the page count keeps both fragments alive, so swiping
        // back does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Tabs exist only after setupWithViewPager, so the adapter's custom views are applied
        // afterwards; a null tab is skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(adapter.getTabView(i));
        }
    }

    @OnClick(R.id.backImg)
    public void onBackImgClick() {
        finish();
    }
}

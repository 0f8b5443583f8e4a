/*
 * Full-screen view of a house's surroundings, opened from the model details with the extras
 * "longitude" and "latitude" (double) and "radios" (the range in metres, int). It pages through the
 * same six tabs as the details screen, one MapFragment each.
 */
package com.lannovia.hippocommune_android.ui.imp.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边配套
 */
public class MapActivityV2 extends LoadingActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_v2);

        TopLayout topLayout = (TopLayout) findViewById(R.id.top_layout_activity_map_v2);
        topLayout.init(this);
        topLayout.setTitle("周边配套");

        double longitude = getIntent().getDoubleExtra("longitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        int radios = getIntent().getIntExtra("radios", 0);

        List<String> tabList = new ArrayList<>();
        tabList.add("交通");
        tabList.add("商超");
        tabList.add("教育");
        tabList.add("餐饮");
        tabList.add("金融");
        tabList.add("医疗");
        List<BaseFragment> fragments = new ArrayList<>();
        for (String tab : tabList) {
            fragments.add(MapFragment.getInstance(longitude, latitude, radios, tab));
        }

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(), tabList, fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager_activity_map_v2);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragments.size());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout_activity_map_v2);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views only after setupWithViewPager, which builds the tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
    }
}

/*
 * Hosts an activity list and a topic list as two tabs over a ViewPager, with a top-bar publish
 * menu shown only on the topic tab. Tapping the menu sends logged-out users to needLogin and
 * otherwise opens PublishTopicActivity for a result under PUBLISH_TOPIC. The result handler then
 * works with the kept topic fragment. The tab listener swaps hand-made indicator views and the
 * menu's visibility, since the built-in indicator is hidden.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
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
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */
public class LiveActivity extends BaseActivity {

    @BindView(R.id.top_layout_fragments_live)
    TopLayout topLayout;
    @BindView(R.id.tab_title_fragment_live)
    TabLayout titleTabLayout;
    @BindView(R.id.indicator_tab_activity_fragment_live)
    View activityTabIndicator;
    @BindView(R.id.indicator_tab_topic_fragment_live)
    View topicTabIndicator;
    @BindView(R.id.view_pager_fragment)
    ViewPager fragmentViewPager;

    /**
     * Request code for the publish screen, matched in onActivityResult.
     */
    private static final int PUBLISH_TOPIC = 0x10;
    /**
     * Kept after being handed to the adapter, so onActivityResult can refresh that same instance.
     */
    private TopicListFragment topicListFragment;

    @Override
    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.fragment_live);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initFragment();
    }

    private void initTopLayout() {
        topLayout.init(this);
        topLayout.setCloseStyle(2);
        topLayout.setMenuText(R.string.text_publication,
            getResources().getColor(R.color.textPrimary), 30, 30);
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Intent intent = new Intent(LiveActivity.this, PublishTopicActivity.class);
                    startActivityForResult(intent, PUBLISH_TOPIC);
                }
            }
        });
    }

    private void initFragment() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.activity));
        titleList.add(getString(R.string.topic));

        // Fragments are added in the same order as titleList, so index 0 is activities and index 1
        // is topics.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ActivityListFragment());
        topicListFragment = new TopicListFragment();
        fragments.add(topicListFragment);

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this,
            getSupportFragmentManager(), titleList, fragments);
        fragmentViewPager.setAdapter(adapter);
        // A limit of 2 keeps both tabs' fragments alive while switching.
        fragmentViewPager.setOffscreenPageLimit(2);
        titleTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Zero height hides the built-in indicator; the listener shows and hides the two indicator
        // views instead.
        titleTabLayout.setSelectedTabIndicatorHeight(0);
        titleTabLayout.setupWithViewPager(fragmentViewPager);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter and would replace them.
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = titleTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // The array is sized from titleList but filled for exactly two tabs, so tab positions
        // index it directly.
        final View[] indicators = new View[titleList.size()];
        indicators[0] = activityTabIndicator;
        indicators[1] = topicTabIndicator;

        int currentItem = titleTabLayout.getSelectedTabPosition();
        // Sets the menu's first state from the selected tab, since the listener only reacts to
        // later changes: hidden on the activity tab, shown on the topic tab.
        topLayout.getTopMenu().setVisibility(currentItem == 0 ? View.GONE : View.VISIBLE);
        titleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.VISIBLE);
                topLayout.getTopMenu().setVisibility(position == 0 ? View.GONE : View.VISIBLE);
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) return;
        if (requestCode == PUBLISH_TOPIC) {
            topicListFragment.onRefresh();
        }
    }
}

/*
 * Hosts a two-page tab screen, an activity list and a topic list in a ViewPager, under a top bar
 * whose menu button opens the topic publishing screen. onCreateView binds the views and then
 * builds the top bar and the pager, in that order, since both steps use the bound views. Tab
 * selection drives shared UI state: the per-tab indicator views and the publish button, which is
 * hidden on the first page. The topic page is kept in a field so that onActivityResult can call
 * onRefresh on it.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.top_layout_fragments_live)
    TopLayout topLayout;
    @BindView(R.id.tab_title_fragment_live)
    TabLayout titleTabLayout;
    @BindView(R.id.view_pager_fragment)
    ViewPager fragmentViewPager;
    @BindView(R.id.indicator_tab_activity_fragment_live)
    View activityTabIndicator;
    @BindView(R.id.indicator_tab_topic_fragment_live)
    View topicTabIndicator;
    /**
     * Kept so onActivityResult can reach the topic page; it is the same instance handed to the
     * adapter at index 1.
     */
    private TopicListFragment topicListFragment;

    /**
     * Request code for the publish screen; onActivityResult matches on it.
     */
    private static final int PUBLISH_TOPIC = 0x10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        initTopLayout();
        initFragment();
    }

    private void initTopLayout() {
        topLayout.init(getActivity());
        topLayout.setCloseStyle(2);
        topLayout.setBackHide();
        topLayout.setMenuText(R.string.text_publication, getResources().getColor(R.color.textPrimary), 30, 30);
        // The button opens the publishing screen only for a logged-in user; otherwise needLogin is
        // called instead.
        topLayout.setOnMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PandaApp.isLogin()) {
                    needLogin();
                } else {
                    Intent intent = new Intent(getContext(), PublishTopicActivity.class);
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with PUBLISH_TOPIC.
                    startActivityForResult(intent, PUBLISH_TOPIC);
                }
            }
        });
    }

    private void initFragment() {
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.activity));
        titles.add(getString(R.string.topic));

        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ActivityListFragment());
        topicListFragment = new TopicListFragment();
        fragments.add(topicListFragment);

        SimpleFragmentAdapter tabFragmentAdapter = new SimpleFragmentAdapter(
                getContext(), getChildFragmentManager(), titles, fragments);

        fragmentViewPager.setAdapter(tabFragmentAdapter);
        // There are only two pages, so a limit of 2 keeps both of them in memory.
        fragmentViewPager.setOffscreenPageLimit(2);
        titleTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The built-in indicator is hidden; activityTabIndicator and topicTabIndicator play that
        // role instead.
        titleTabLayout.setSelectedTabIndicatorHeight(0);
        titleTabLayout.setupWithViewPager(fragmentViewPager);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter and would drop them.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = titleTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabFragmentAdapter.getTabView(i));
            }
        }

        // Indexed by tab position, so its order must match titles and fragments: 0 is the activity
        // page and 1 the topic page.
        final View[] indicators = {activityTabIndicator, topicTabIndicator};

        // 第一个tab不显示发布按钮
        int position = titleTabLayout.getSelectedTabPosition();
        topLayout.getTopMenu().setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        titleTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting tab 1 shows indicators[1] and the publish button, while
                // onTabUnselected hides indicators[0] for the tab just left.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;

        if (requestCode == PUBLISH_TOPIC) {
            topicListFragment.onRefresh();
        }
    }
}

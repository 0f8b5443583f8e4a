/*
 * Shows two TopicListFragment pages in a ViewPager driven by a TabLayout, and tracks the selected
 * page so deleteTopic reaches the list on screen. onCreateView inflates and binds the layout, then
 * builds the tabs. The tab listener moves a separate indicator view and updates currentFragment,
 * which deleteTopic then uses.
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
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 - 个人话题(fragment)
 */
public class MyTopicFragment extends BaseFragment {

    @BindView(R.id.tab_title_fragment_my_topic)
    TabLayout tabLayout;
    @BindView(R.id.indicator_tab_participate_fragment_my_topic)
    View participateIndicator;
    @BindView(R.id.indicator_tab_publication_fragment_my_topic)
    View publicationIndicator;
    @BindView(R.id.view_pager_fragment)
    ViewPager fragmentViewPager;

    // 话题列表的Fragment，两个（1 我参与的话题，2 我发布的话题）
    private List<TopicListFragment> fragments;
    /**
     * Set only in initTabLayout and onTabSelected; swipes still update it because
     * setupWithViewPager turns page changes into tab selections.
     */
    private TopicListFragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_topic, container, false);
        // Binding must come before initView, which reads the bound tabLayout, ViewPager and
        // indicator fields.
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    /**
     * 基本控件缺省设置
     */
    private void initView() {
        initTabLayout();
    }

    /**
     * 初始化tab下面切换的页面
     */
    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_title_participate_fragment_my_topic));
        titles.add(getString(R.string.text_title_publication_fragment_my_topic));
        fragments = new ArrayList<>();
        fragments.add(TopicListFragment.newInstance(1));
        fragments.add(TopicListFragment.newInstance(2));
        // 初始显示第一页，监听器不会为它回调
        currentFragment = fragments.get(0);

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getContext(), getChildFragmentManager(), titles, fragments);
        fragmentViewPager.setAdapter(adapter);
        // With only two pages, a limit of one keeps both alive, so the hidden page is not
        // destroyed on a switch.
        fragmentViewPager.setOffscreenPageLimit(1);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A zero-height built-in indicator leaves the two indicator views as the only selection
        // marks.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setupWithViewPager(fragmentViewPager);
        // Custom views are set after setupWithViewPager, because that call rebuilds the tabs from
        // the adapter and would drop views set earlier.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        final View[] indicators = new View[]{participateIndicator, publicationIndicator};
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // indicators has two entries matching titles and fragments, so position must stay
                // 0 or 1. Example: tapping the second tab gives position 1, which shows
                // publicationIndicator and makes fragments.get(1) current.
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

    /**
     * 删除当前列表中的话题
     */
    public void deleteTopic(int id) {
        // Throws NullPointerException if called before onCreateView has run initTabLayout.
        currentFragment.deleteTopic(id);
    }
}

/*
 * Shows the user's favourites in three tabs, each backed by its own fragment inside one container
 * frame. After ButterKnife binds the views, initChildFragments selects the model tab. It either
 * adds that tab's fragment or, when the fragment manager already holds fragments tagged by class
 * simple name, hides the others and shows it. Each tab click restyles the three labels and
 * indicators and then calls turnToFragment, which finds or creates the fragment by the same tag
 * and hides the current one. currentFragment is the state every switch reads and replaces, so it
 * must be set before any click arrives.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.FavoriteActivityFragment;
import com.lannovia.hippocommune_android.ui.imp.FavoriteModelFragment;
import com.lannovia.hippocommune_android.ui.imp.FavoriteTopicFragment;
import com.lannovia.hippocommune_android.ui.imp.LoadingActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 功能：我的收藏列表
 */

public class MyFavoriteActivity extends LoadingActivity {

    @BindView(R.id.top_layout_activity_my_favorite)
    TopLayout topLayout;

    @BindView(R.id.text_tab_topic_activity_my_favorite)
    TextView tvTopicTab;
    @BindView(R.id.text_tab_activity_activity_my_favorite)
    TextView tvActivityTab;
    @BindView(R.id.text_tab_model_activity_my_favorite)
    TextView tvModelTab;

    @BindView(R.id.indicator_tab_topic_activity_my_favorite)
    View topicTabIndicator;
    @BindView(R.id.indicator_tab_activity_activity_my_favorite)
    View activityTabIndicator;
    @BindView(R.id.indicator_tab_model_activity_my_favorite)
    View modelTabIndicator;

    /**
     * Fragment now shown in the container. It is set in initChildFragments, replaced by every
     * turnToFragment call, and read by the topic and activity click guards.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite);
        // Binding has to follow setContentView so the annotated fields hold views before initView
        // uses them.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        initTopLayout();
        initChildFragments();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initChildFragments() {
        // 初始状态选中模型间
        tvModelTab.setTextColor(getResources().getColor(R.color.colorPrimary));
        modelTabIndicator.setVisibility(View.VISIBLE);

        // 选中模型间Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Tags are class simple names. A fragment the system restored after the activity was
        // recreated is found here instead of being added a second time on top of it.
        currentFragment = fragmentManager.findFragmentByTag(FavoriteModelFragment.class.getSimpleName());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment == null) {
            currentFragment = new FavoriteModelFragment();
            transaction.add(R.id.frame_fragment_activity_my_favorite, currentFragment, FavoriteModelFragment.class.getSimpleName());
        } else {
            // On restore the other two fragments may also exist and be visible. Hiding them leaves
            // only the model fragment shown, matching the styling set above even if another tab
            // was open before.
            hideRestoredFragment(transaction, FavoriteTopicFragment.class);
            hideRestoredFragment(transaction, FavoriteActivityFragment.class);
            transaction.show(currentFragment);
        }
        transaction.commit();
    }

    /**
     * Adds a hide to the given transaction only when a fragment with that class's tag exists. It
     * does not commit; the caller commits once for all steps.
     */
    private void hideRestoredFragment(FragmentTransaction transaction, Class<? extends BaseFragment> clazz) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(clazz.getSimpleName());
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    @OnClick(R.id.relative_tab_topic_activity_my_favorite)
    public void onTabTopicClick() {
        // Exact class comparison. When the topic tab is already current, the click does nothing,
        // so the fragment is not hidden and shown again.
        if (currentFragment.getClass() != FavoriteTopicFragment.class) {
            // 样式修改
            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            int textPrimary = getResources().getColor(R.color.textPrimary);
            tvTopicTab.setTextColor(colorPrimary);
            topicTabIndicator.setVisibility(View.VISIBLE);
            tvActivityTab.setTextColor(textPrimary);
            activityTabIndicator.setVisibility(View.GONE);
            tvModelTab.setTextColor(textPrimary);
            modelTabIndicator.setVisibility(View.GONE);

            // 加载Fragment
            turnToFragment(FavoriteTopicFragment.class);
        }
    }

    @OnClick(R.id.relative_tab_activity_activity_my_favorite)
    public void onTabActivityClick() {
        if (currentFragment.getClass() != FavoriteActivityFragment.class) {
            // 样式修改
            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            int textPrimary = getResources().getColor(R.color.textPrimary);
            tvTopicTab.setTextColor(textPrimary);
            topicTabIndicator.setVisibility(View.GONE);
            tvActivityTab.setTextColor(colorPrimary);
            activityTabIndicator.setVisibility(View.VISIBLE);
            tvModelTab.setTextColor(textPrimary);
            modelTabIndicator.setVisibility(View.GONE);

            // 加载Fragment
            turnToFragment(FavoriteActivityFragment.class);
        }
    }

    /**
     * There is no current-fragment check here. Clicking the model tab while it is shown restyles
     * the tabs again and runs turnToFragment with the class that is already current.
     */
    @OnClick(R.id.relative_tab_model_activity_my_favorite)
    public void onTabModelClick() {
        // 样式修改
        int colorPrimary = getResources().getColor(R.color.colorPrimary);
        int textPrimary = getResources().getColor(R.color.textPrimary);
        tvTopicTab.setTextColor(textPrimary);
        topicTabIndicator.setVisibility(View.GONE);
        tvActivityTab.setTextColor(textPrimary);
        activityTabIndicator.setVisibility(View.GONE);
        tvModelTab.setTextColor(colorPrimary);
        modelTabIndicator.setVisibility(View.VISIBLE);

        // 加载Fragment
        turnToFragment(FavoriteModelFragment.class);
    }

    /**
     * Switches the container to the fragment of the given class. For example, the first topic
     * click finds no tag, builds the fragment reflectively, hides the model fragment and adds the
     * topic one. A later topic click, after visiting another tab, finds it already added and only
     * hides the current fragment and shows it.
     */
    private void turnToFragment(Class<? extends BaseFragment> clazz) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(clazz.getSimpleName());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor. Any failure is only logged
                // and leaves fragment null, so nothing is added to the transaction.
                fragment = clazz.newInstance();
            } catch (Exception ex) {
                Log.i(MyFavoriteActivity.class.getSimpleName(), "Exception, message : " + ex.getMessage());
            }
        }
        if (fragment != null) {
            if (!fragment.isAdded()) {
                transaction.hide(currentFragment).add(R.id.frame_fragment_activity_my_favorite, fragment, clazz.getSimpleName());
            } else {
                transaction.hide(currentFragment).show(fragment);
            }
        }
        // Recorded so the next switch knows which fragment to hide, and so the click guards can
        // compare against its class.
        currentFragment = fragment;
        transaction.commit();
    }

}

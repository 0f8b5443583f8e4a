/*
 * Hosts two tabs, an activity list and a topic list, and swaps the matching fragment into one
 * container when a tab is picked. The fragments are created once and kept in a list indexed like
 * the tabs. It also runs topic deletion: a fragment calls showDeleteTopicPop with a position, then
 * a pop and a confirm dialog follow, and the confirmed delete goes back to the current fragment.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IDeleteTopicView;
import com.lannovia.hippocommune_android.ui.imp.base.BaseActivity;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.TabSelectButton;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.DeletePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动圈
 */
public class MyLiveCircleActivity extends BaseActivity implements IDeleteTopicView {

    @BindView(R.id.top_layout_activity_my_live_circle)
    TopLayout topLayout;
    @BindView(R.id.frame_fragment_activity_my_live_circle)
    FrameLayout liveCircleFrame;

    private List<BaseFragment> fragments;
    /**
     * Null until the first showFragment; after that it is always the fragment last passed in,
     * which the delete confirm relies on.
     */
    private BaseFragment currentFragment;

    private DeletePop deletePop;
    /**
     * Stored by showDeleteTopicPop and read only when the delete is confirmed, so it holds the
     * latest request.
     */
    private int currentDeleteTopicPosition;

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_circle);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTabLayout();
        initPop();
    }

    private void initPop() {
        deletePop = new DeletePop(this, new DeletePop.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                AlertDialog.Builder builder = new AlertDialog.Builder(MyLiveCircleActivity.this);
                builder.setTitle("确认删除？");
                // The cast assumes the topic tab is current; if the activity list is showing, it
                // throws ClassCastException.
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((MyTopicFragment) currentFragment).deleteTopic(currentDeleteTopicPosition);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // The pop is dismissed as soon as the dialog appears, so cancelling the dialog
                // leaves neither of them open.
                deletePop.dismiss();
            }
        });
    }

    @Override
    public void showDeleteTopicPop(int position) {
        currentDeleteTopicPosition = position;
        deletePop.showPop("删除话题");
    }

    private void initTabLayout() {
        topLayout.init(this);
        // Sizes are given in dp and converted to pixels for this screen, and the int cast drops
        // any fraction.
        int tabWidth = DisplayUtils.dip2px(this, 145);
        int tabHeight = DisplayUtils.dip2px(this, 27);
        int lineWidth = DisplayUtils.dip2px(this, 3);
        int lineHeight = DisplayUtils.dip2px(this, 1);
        String tabTitle[] = new String[]{getString(R.string.text_activity_activity_my_live_circle)
                , getString(R.string.text_topic_activity_my_live_circle)};
        // The tab count of 2 must match both the titles array and the fragments list, since a tab
        // position indexes fragments directly.
        topLayout.setTab(2, tabWidth, tabHeight, lineWidth, lineHeight, tabTitle);
        initFragment();

        // The listener is attached only after this, so tab 0's fragment is shown by the explicit
        // call below.
        topLayout.getTab().setSelectPosition(0);
        showFragment(fragments.get(0));
        topLayout.getTab().setOnItemClickedListener(new TabSelectButton.OnItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                showFragment(fragments.get(position));
            }
        });
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BaseFragment activityFragment = (BaseFragment) fragmentManager
                .findFragmentByTag(MyActivityListFragment.class.getSimpleName());
        BaseFragment topicFragment = (BaseFragment) fragmentManager
                .findFragmentByTag(MyTopicFragment.class.getSimpleName());
        fragments = new ArrayList<>();
        fragments.add(activityFragment != null ? activityFragment : new MyActivityListFragment());
        fragments.add(topicFragment != null ? topicFragment : new MyTopicFragment());
    }

    private void showFragment(@NonNull BaseFragment fragment) {
        // Picking the current tab again returns early, so no empty transaction is committed.
        if (fragment == currentFragment) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            // A fragment is added the first time it is shown and only hidden or shown after that,
            // so its view and state persist across tab switches; its tag is its simple class name.
            if (!fragment.isAdded()) {
                transaction
                        .hide(currentFragment)
                        .add(R.id.frame_fragment_activity_my_live_circle, fragment
                                , fragment.getClass().getSimpleName());
            } else {
                transaction
                        .hide(currentFragment)
                        .show(fragment);
            }
        } else {
            for (BaseFragment other : fragments) {
                if (other != fragment && other.isAdded()) {
                    transaction.hide(other);
                }
            }
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.frame_fragment_activity_my_live_circle, fragment
                        , fragment.getClass().getSimpleName());
            }
        }
        // currentFragment changes before commit, and commit runs the transaction asynchronously,
        // so the fragment may not be attached yet when this returns.
        currentFragment = fragment;
        transaction.commit();
    }
}

/*
 * Shows one of seven order-list fragments in a single frame, switched through a drop-down picker
 * anchored on the header. onCreate must build the fragment list before initField, because
 * initField reads the picker's initial index and shows that fragment at once. Fragments are added
 * once and afterwards only hidden and shown, so each keeps its state, and currentFragment records
 * the visible one. The dialogs are owned here. They forward confirmations to currentFragment when
 * it is a LiveOrderFragment, as does a successful REQUEST_PAY result.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.imp.base.BaseFragment;
import com.lannovia.hippocommune_android.view.pop.LiveOrderPop;
import com.lannovia.hippocommune_android.view.pop.MessageDialog;
import com.lannovia.hippocommune_android.view.pop.TipConfirmDialog;
import com.lannovia.hippocommune_android.view.pop.ViewRatingDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveOrderActivity extends LoadingActivity {

    @BindView(R.id.relative_header_live_order)
    RelativeLayout headerRelative;
    @BindView(R.id.text_title_header_activity_live_order)
    TextView titleText;
    @BindView(R.id.image_indicator_expand)
    ImageView expandIndicatorImage;
    @BindView(R.id.frame_fragment_activity_live_order)
    FrameLayout orderListFrame;

    /**
     * Drop-down picker anchored on the header; its selected index is the position in fragmentList.
     */
    private LiveOrderPop selectPop;
    private MessageDialog messageDialog;
    private TipConfirmDialog confirmDialog;
    private ViewRatingDialog ratingDialog;

    private static final int REQUEST_PAY = 0x60;

    /**
     * Accumulated rotation of the expand arrow. Every picker show or dismiss adds 180, so it runs
     * 0, 180, 360, and the arrow flips direction each time.
     */
    private int currentDegree = 0;
    private List<BaseFragment> fragmentList;  // 获取从不同item过来的数据对应的fragment
    private BaseFragment currentFragment;   // 当前的fragment

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.view_background);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_order);
        ButterKnife.bind(this);
        // fragmentList must exist before initField, which shows fragmentList.get(index) straight
        // away.
        initFragment();

        initField();
        initView();

        // Each dialog is created once and reused; only messageDialog gets a new confirm listener
        // on each show call.
        messageDialog = new MessageDialog(this);
        confirmDialog = new TipConfirmDialog(this);
        ratingDialog = new ViewRatingDialog(this);
        confirmDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Confirming a status change dismisses the dialog and reloads every tab of the
                // current list, but only when that list is a LiveOrderFragment.
                if (currentFragment instanceof LiveOrderFragment) {
                    ((LiveOrderFragment) currentFragment).refreshAllTabData();
                }
            }
        });
    }

    private void initView() {

    }

    private void initField() {
        // 初始化分类订单列表弹框
        selectPop = new LiveOrderPop(this, headerRelative);
        selectPop.setOnOperationChangedListener(new LiveOrderPop.OnOperationChangedListener() {
            @Override
            public void onSelectItemChanged(int index, String title) {
                // A picker choice swaps the fragment, copies the chosen title into the header and
                // closes the picker.
                changeGoodsOrderList(index);
                titleText.setText(title);
                selectPop.dismiss();
            }

            @Override
            public void onShowPickerListener() {
                // Show and dismiss both turn the arrow a further 180 degrees over 200 ms from
                // where it is, so successive opens and closes alternate its direction.
                ObjectAnimator animator = ObjectAnimator.ofFloat(expandIndicatorImage, "rotation", currentDegree, currentDegree + 180).
                        setDuration(200);
                animator.start();
                currentDegree += 180;
            }

            @Override
            public void onDismissPickerListener() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(expandIndicatorImage, "rotation", currentDegree, currentDegree + 180).
                        setDuration(200);
                animator.start();
                currentDegree += 180;
            }
        });
        // Starts on the picker's current selection; for example, index 0 shows the first fragment
        // of the list together with its title.
        int index = selectPop.getSelectPosition();
        String content = selectPop.getSelectTitle();
        titleText.setText(content);
        showFragment(fragmentList.get(index), index);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new BreakfastOrderFragment());
        // Positions 1 to 3 are the same fragment class built with arguments 1, 2 and 3; position 4
        // uses argument 6.
        fragmentList.add(GoodsOrderFragment.newInstance("1"));
        fragmentList.add(GoodsOrderFragment.newInstance("2"));
        fragmentList.add(GoodsOrderFragment.newInstance("3"));
        fragmentList.add(ClothesOrderFragment.newInstance("6"));
        fragmentList.add(new CleanOrderFragment());
        fragmentList.add(new FixOrderFragment());
    }

    /**
     * 选择不同fragment
     */
    public void changeGoodsOrderList(int position) {
        // Positions run from 0 to 6; anything outside that range throws from get.
        BaseFragment fragment = fragmentList.get(position);
        if (fragment != null) {
            showFragment(fragment, position);
        }
    }

    /**
     * Fragment的切换方法
     *
     * @param fragment 待显示fragment
     * @param position position
     */
    private void showFragment(@NonNull BaseFragment fragment, int position) {
        // Picking the list already on screen does nothing, so nothing is hidden or added again.
        if (fragment.equals(currentFragment)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            if (!fragment.isAdded()) { // 如果某fragment之前没有添加，则在这里添加fragment到对应frameLayout
                // The tag is the position as text, so position 4 is tagged "4". Hiding instead of
                // replacing keeps the old fragment's views and state.
                transaction.hide(currentFragment).add(R.id.frame_fragment_activity_live_order, fragment
                        , String.valueOf(position));
            } else {
                transaction.hide(currentFragment).show(fragment);
            }
        } else {
            // Only on the first call: nothing of this instance is visible yet, so the fragments
            // restored from an earlier instance are removed and the fragment is simply added.
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment stale = fragmentManager.findFragmentByTag(String.valueOf(i));
                if (stale != null) {
                    transaction.remove(stale);
                }
            }
            transaction.add(R.id.frame_fragment_activity_live_order, fragment, String.valueOf(position));
        }

        // currentFragment is updated before commit, and the transaction itself runs asynchronously
        // after commit returns.
        currentFragment = fragment;
        transaction.commit();
    }

    @Override
    public View getAnchor() {
        return headerRelative;
    }

    @OnClick(R.id.frame_header_back_activity_live_order)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.relative_title_header)
    public void onHeaderClick() {
        if (selectPop != null) {
            selectPop.showPicker();
        }
    }

    /**
     * 显示带输入内容的确认框
     *
     * @param title   标题
     * @param content 提示信息
     */
    public void showMessageDialog(String title, String content) {
        // The listener is replaced on every call and reads currentFragment only when clicked, so
        // the confirmation goes to whichever list is visible at that moment.
        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's text is passed on as an order id. When the visible fragment is not
                // a LiveOrderFragment, the click does nothing and the dialog stays open.
                if (currentFragment instanceof LiveOrderFragment) {
                    String orderID = messageDialog.getContent();
                    ((LiveOrderFragment) currentFragment).onMessageDialogConfirm(orderID);
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show(title, content);
    }

    /**
     * Same as the String overload, but takes string resource ids for the title and the hint.
     */
    public void showMessageDialog(@StringRes int titleResId, @StringRes int hintTextId) {
        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentFragment instanceof LiveOrderFragment) {
                    String orderID = messageDialog.getContent();
                    ((LiveOrderFragment) currentFragment).onMessageDialogConfirm(orderID);
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show(titleResId, hintTextId);
    }

    /**
     * 展示评价操作提示
     *
     * @param content 提示信息
     */
    public void showRatingDialog(int rating, @NonNull String content) {
        ratingDialog.show(rating, content);
    }

    /**
     * 显示状态改变提示框
     *
     * @param title   标题
     * @param content 内容
     */
    public void showStatusChangeDialog(String title, String content) {
        // Its confirm button runs the listener set in onCreate, which refreshes all tabs.
        confirmDialog.show(title, content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PAY:
                // A completed payment reloads every tab of the visible list when it is a
                // LiveOrderFragment.
                if (currentFragment != null && currentFragment instanceof LiveOrderFragment) {
                    ((LiveOrderFragment) currentFragment).refreshAllTabData();
                }
                break;
            default:
                break;
        }
    }
}

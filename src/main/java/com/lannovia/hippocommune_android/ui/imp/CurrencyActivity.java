/*
 * Displays the user's coin balance, with top-up and withdrawal entry points, above three tabbed
 * record lists held in a ViewPager inside a swipe-to-refresh scroll view. onCreate binds the views
 * and creates the RefreshUserInfoPresenter, then sets up the toolbar, refresh control, balance
 * text and record tabs in that order. A pull to refresh asks the presenter for fresh user info and
 * tells every record fragment to reload. The presenter answers through initUserInfo and
 * onRefreshComplete. adjustFragmentHeight and lockFragmentHeight resize the pager and share
 * lockedHeight and two flags, so each takes effect once until the other runs.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.adapter.SimpleFragmentAdapter;
import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.imp.RefreshUserInfoPresenter;
import com.lannovia.hippocommune_android.ui.IAdjustFragmentView;
import com.lannovia.hippocommune_android.ui.IUserInfoView;
import com.lannovia.hippocommune_android.util.DisplayUtils;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.pop.NormalDialog;

import java.util.ArrayList;

public class CurrencyActivity extends LoadingActivity implements SwipeRefreshLayout.OnRefreshListener,
        IUserInfoView, IAdjustFragmentView {

    @BindView(R.id.activity_currency)
    LinearLayout llRoot;
    @BindView(R.id.top_layout_activity_currency)
    TopLayout topLayout;
    @BindView(R.id.swipe_activity_currency)
    SwipeRefreshLayout swipe;
    @BindView(R.id.scroll_activity_currency)
    NestedParentScrollView scroll;
    @BindView(R.id.linear_content_activity_currency)
    LinearLayout contentLinear;
    @BindView(R.id.text_currency)
    TextView cardCurrency;
    @BindView(R.id.tab_trading)
    TabLayout recordTabLayout;
    @BindView(R.id.indicator_tab_all_activity_currency)
    View allRecordIndicator;
    @BindView(R.id.indicator_tab_top_up_activity_currency)
    View topUpIndicator;
    @BindView(R.id.indicator_tab_consumption_activity_currency)
    View consumptionIndicator;
    @BindView(R.id.view_pager_trading)
    ViewPager tradingViewPager;

    /**
     * The three record pages, kept so onRefresh can reload each one.
     */
    private ArrayList<CurrencyRecordFragment> currencyFragments;

    private RefreshUserInfoPresenter presenter;
    /**
     * isAdjustHeight blocks repeat adjustFragmentHeight calls and isLockedHeight blocks repeat
     * lockFragmentHeight calls; each method clears the other's flag.
     */
    private boolean isAdjustHeight, isLockedHeight;
    private NormalDialog normalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        // Views must be bound before the presenter and initView touch them.
        ButterKnife.bind(this);
        presenter = new RefreshUserInfoPresenter(this);
        initView();
    }

    private void initView() {
        initTopLayout();
        initSwipe();
        initMessage();
        initRecord();
    }

    private void initTopLayout() {
        topLayout.init(this);
    }

    private void initSwipe() {
        swipe.setColorSchemeResources(R.color.colorPrimary);
        swipe.setOnRefreshListener(this);
    }

    private void initMessage() {
        // A non-blank "amount" extra from the starting intent wins. A null, empty or
        // whitespace-only value falls back to the balance stored in UserInfoModel.
        String amount = getIntent().getStringExtra("amount");
        if (amount == null || amount.trim().length() <= 0) {
            amount = UserInfoModel.getUserInfo().getQc_coin();
        }
        cardCurrency.setText(amount);
    }

    /**
     * Set by adjustFragmentHeight; lockFragmentHeight does nothing while it stays 0.
     */
    private int lockedHeight;

    @Override
    public void adjustFragmentHeight() {
        if (!isAdjustHeight) {
            // Sizes the pager to fill the screen below the toolbar and tab strip. With a 1920 px
            // screen, a 150 px toolbar and 120 px tabs, the pager and lockedHeight become 1650 px.
            // Views not yet laid out report height 0, which would give the full screen height.
            int topHeight = topLayout.getHeight() + recordTabLayout.getHeight();
            int recordHeight = DisplayUtils.getScreenHeight(this) - topHeight;
            lockedHeight = recordHeight;

            ViewGroup.LayoutParams params = tradingViewPager.getLayoutParams();
            params.height = recordHeight;
            tradingViewPager.setLayoutParams(params);

            isAdjustHeight = true;
            isLockedHeight = false;
        }
    }

    public void lockFragmentHeight() {
        if (lockedHeight > 0 && !isLockedHeight) {
            ViewGroup.LayoutParams params = tradingViewPager.getLayoutParams();
            // Adds the current scroll offset to the saved height: with lockedHeight 1650 and the
            // scroll view at 300 px, the pager becomes 1950 px tall.
            params.height = lockedHeight + scroll.getScrollY();
            tradingViewPager.setLayoutParams(params);

            isLockedHeight = true;
            isAdjustHeight = false;
        }
    }

    private void initRecord() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.text_tab_all_record_activity_currency));
        titles.add(getString(R.string.text_tab_trading_record_activity_currency));
        titles.add(getString(R.string.text_tab_consumption_record_activity_currency));

        currencyFragments = new ArrayList<>();
        // Pairs with titles by index: null goes with the all-record tab, "1" with the second tab
        // and "2" with the third.
        currencyFragments.add(CurrencyRecordFragment.newInstance(null));
        currencyFragments.add(CurrencyRecordFragment.newInstance("1"));
        currencyFragments.add(CurrencyRecordFragment.newInstance("2"));

        SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(this, getSupportFragmentManager(),
                titles, currencyFragments);
        tradingViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page created whichever tab is selected.
        tradingViewPager.setOffscreenPageLimit(2);

        recordTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The built-in indicator is hidden; the three separate indicator views below stand in for
        // it.
        recordTabLayout.setSelectedTabIndicatorHeight(0);
        recordTabLayout.setupWithViewPager(tradingViewPager);

        for (int i = 0; i < recordTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = recordTabLayout.getTabAt(i);
            if (tab != null) {
                // Custom views are set after setupWithViewPager, because that call rebuilds the
                // tabs from the adapter's titles.
                tab.setCustomView(adapter.getTabView(i));
            }
        }

        // Indexed by tab position, so this array needs one view per tab in the same order as
        // titles.
        View[] indicators = {allRecordIndicator, topUpIndicator, consumptionIndicator};
        recordTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                indicators[position].setVisibility(View.VISIBLE);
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

    @OnClick(R.id.relative_top_up)
    public void onTopUpClick() {
        startActivity(new Intent(CurrencyActivity.this, TopUpActivity.class));
    }

    @OnClick(R.id.relative_withdrawal)
    public void onWithdrawalClick() {
        // 如果没有绑定银行卡
        UserInfo userInfo = UserInfoModel.getUserInfo();
        "1".equals(userInfo.getIs_bind_cert());
        // Any value other than "1", null included, counts as no bound bank card. That shows a
        // prompt whose button opens BindBankCardActivity; otherwise WithdrawalActivity opens
        // directly.
        if (!"1".equals(userInfo.getIs_bind_bank())) {
            // The dialog is created on the first such click and reused afterwards.
            if (normalDialog == null) {
                normalDialog = new NormalDialog(this);
            }
            normalDialog.show(R.string.text_tip_dialog_bank, R.string.text_message_dialog_bank,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(CurrencyActivity.this, BindBankCardActivity.class));
                        }
                    });
        } else {
            startActivity(new Intent(CurrencyActivity.this, WithdrawalActivity.class));
        }
    }

    @Override
    public void onRefresh() {
        // The balance and the record lists reload independently; the spinner stops only through
        // onRefreshComplete.
        presenter.getUserInfo();
        for (CurrencyRecordFragment fragment : currencyFragments) {
            fragment.refreshData();
        }
    }

    @Override
    public void initUserInfo(@NonNull UserInfo userInfo) {
        String amount = userInfo.getQc_coin();
        // A null or blank balance from the presenter leaves the shown amount in place.
        if (amount != null && amount.trim().length() > 0) {
            cardCurrency.setText(amount);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy so the presenter stops calling back into the finished
        // activity.
        presenter.detachView(this);
    }
}

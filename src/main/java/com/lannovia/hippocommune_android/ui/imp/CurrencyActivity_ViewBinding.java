/*
 * Connects CurrencyActivity's annotated fields to views found by id and wires the top-up and
 * withdrawal areas to its click methods; unbind undoes both. The one-argument constructor searches
 * the activity's window decor view, and the two-argument form accepts any root view. Each instance
 * can be unbound once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class CurrencyActivity_ViewBinding implements Unbinder {
  private CurrencyActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View topUpView;
  private View withdrawalView;

  @UiThread
  public CurrencyActivity_ViewBinding(CurrencyActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrencyActivity_ViewBinding(final CurrencyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field or method name in the
    // message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.activity_currency, "field 'llRoot'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_currency, "field 'topLayout'", TopLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_currency, "field 'swipe'", SwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_currency, "field 'scroll'", NestedParentScrollView.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.linear_content_activity_currency, "field 'contentLinear'", LinearLayout.class);
    target.cardCurrency = Utils.findRequiredViewAsType(source, R.id.text_currency, "field 'cardCurrency'", TextView.class);
    target.recordTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_trading, "field 'recordTabLayout'", TabLayout.class);
    // The indicator fields are plain View, so these lookups do no type cast.
    target.allRecordIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all_activity_currency, "field 'allRecordIndicator'");
    target.topUpIndicator = Utils.findRequiredView(source, R.id.indicator_tab_top_up_activity_currency, "field 'topUpIndicator'");
    target.consumptionIndicator = Utils.findRequiredView(source, R.id.indicator_tab_consumption_activity_currency, "field 'consumptionIndicator'");
    target.tradingViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_trading, "field 'tradingViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relative_top_up, "method 'onTopUpClick'");
    topUpView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onTopUpClick, so
    // a double tap does not open two top-up screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_withdrawal, "method 'onWithdrawalClick'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.topLayout = null;
    target.swipe = null;
    target.scroll = null;
    target.contentLinear = null;
    target.cardCurrency = null;
    target.recordTabLayout = null;
    target.allRecordIndicator = null;
    target.topUpIndicator = null;
    target.consumptionIndicator = null;
    target.tradingViewPager = null;

    // Clearing the listeners stops them, and the activity they hold, from outliving the binding.
    topUpView.setOnClickListener(null);
    topUpView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
  }
}

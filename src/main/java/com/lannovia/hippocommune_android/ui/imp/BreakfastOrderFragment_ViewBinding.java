/*
 * Connects BreakfastOrderFragment's pager, tab strip and three indicator fields to its inflated
 * layout, and nulls them all when unbind is called.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class BreakfastOrderFragment_ViewBinding implements Unbinder {
  private BreakfastOrderFragment target;

  @UiThread
  public BreakfastOrderFragment_ViewBinding(BreakfastOrderFragment target, View source) {
    this.target = target;

    target.orderListPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderListPager'", ViewPager.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTab'", TabLayout.class);
    // The indicators are declared as plain View, so they are found without a type check. A missing
    // id still throws, naming the quoted field.
    target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
    target.notPayIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_pay, "field 'notPayIndicator'");
    target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastOrderFragment target = this.target;
    // A repeated unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so the fragment keeps no reference to the view hierarchy it was
    // bound to.
    target.orderListPager = null;
    target.orderTab = null;
    target.allIndicator = null;
    target.notPayIndicator = null;
    target.notConfirmIndicator = null;
  }
}

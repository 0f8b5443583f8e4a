/*
 * Binds CleanOrderFragment's annotated fields to views found in an inflated layout and clears them
 * again on unbind. The constructor fills seven fields, and unbind nulls the same seven so the
 * fragment no longer holds those views.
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

public class CleanOrderFragment_ViewBinding implements Unbinder {
  private CleanOrderFragment target;

  @UiThread
  public CleanOrderFragment_ViewBinding(CleanOrderFragment target, View source) {
    this.target = target;

    // The findRequiredView variants throw if the id is absent from source, so a layout missing any
    // of these views fails here instead of leaving a null field.
    target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTabLayout'", TabLayout.class);
    target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
    target.appointmentIndicator = Utils.findRequiredView(source, R.id.indicator_tab_appointment, "field 'appointmentIndicator'");
    target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
    target.completelyIndicator = Utils.findRequiredView(source, R.id.indicator_tab_completely, "field 'completelyIndicator'");
    target.closedIndicator = Utils.findRequiredView(source, R.id.indicator_tab_closed, "field 'closedIndicator'");
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanOrderFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTabLayout = null;
    target.allIndicator = null;
    target.appointmentIndicator = null;
    target.notConfirmIndicator = null;
    target.completelyIndicator = null;
    target.closedIndicator = null;
    target.orderPager = null;
  }
}

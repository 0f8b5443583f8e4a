/*
 * Binds FixOrderFragment's tab layout, view pager and five tab indicator views to the views in an
 * inflated layout, and clears them on unbind. Each lookup requires its view to be present. The tab
 * layout and pager are also checked against the expected type, while the indicators are taken as
 * plain Views. unbind is allowed once and throws if it is called again.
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

public class FixOrderFragment_ViewBinding implements Unbinder {
  private FixOrderFragment target;

  @UiThread
  public FixOrderFragment_ViewBinding(FixOrderFragment target, View source) {
    this.target = target;

    // Each required lookup fails right away with the field name in the message if the layout has
    // no view with that id. A missing indicator therefore shows up here, not later when the tab
    // listener uses it.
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
    FixOrderFragment target = this.target;
    // Clearing target before the fields are nulled makes any later unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the fragment keeps no reference to the views once they are
    // released.
    target.orderTabLayout = null;
    target.allIndicator = null;
    target.appointmentIndicator = null;
    target.notConfirmIndicator = null;
    target.completelyIndicator = null;
    target.closedIndicator = null;
    target.orderPager = null;
  }
}

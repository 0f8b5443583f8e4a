/*
 * Wires OrderDetailsActivity to its layout. Eight containers and widgets are stored in the
 * activity's fields, and three views get click listeners that forward to onPayClick,
 * onOrderRecordClick and onLiveOrderRecordClick. The clickable views are also kept in this
 * object's own fields, because unbind needs them to detach the listeners, even for views the
 * activity never holds. unbind reverses both halves.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Held only so unbind can clear its listener; the same view is also target.textPayRentButton.
   */
  private View payRentButtonView;

  private View orderRecordView;

  private View liveOrderView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_order_details, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_order_details, "field 'topLayout'", TopLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_activity_order_details, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both a field and a click handler, so the description names both and a
    // failure message points at either use.
    view = Utils.findRequiredView(source, R.id.text_pay_rent_button_activity_order_details, "field 'textPayRentButton' and method 'onPayClick'");
    // castView checks that the found view is a PFRegularTextView; the untyped reference is the one
    // that gets the listener.
    target.textPayRentButton = Utils.castView(view, R.id.text_pay_rent_button_activity_order_details, "field 'textPayRentButton'", PFRegularTextView.class);
    payRentButtonView = view;
    // The debouncing listener drops a click that lands before clicks are re-enabled on the main
    // thread, so a quick double tap calls onPayClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    target.basicLinear = Utils.findRequiredViewAsType(source, R.id.linear_basic_info, "field 'basicLinear'", LinearLayout.class);
    target.tenantsLinear = Utils.findRequiredViewAsType(source, R.id.linear_tenants_message, "field 'tenantsLinear'", LinearLayout.class);
    target.managerLinear = Utils.findRequiredViewAsType(source, R.id.linear_manager, "field 'managerLinear'", LinearLayout.class);
    target.orderLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_message, "field 'orderLinear'", LinearLayout.class);
    // The menu view is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.text_menu_activity_order_details, "method 'onOrderRecordClick'");
    orderRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_order_activity_order_details, "method 'onLiveOrderRecordClick'");
    liveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveOrderRecordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.swipeRefreshLayout = null;
    target.textPayRentButton = null;
    target.basicLinear = null;
    target.tenantsLinear = null;
    target.managerLinear = null;
    target.orderLinear = null;

    // Removing the listeners breaks the link from each view to the captured target, so the view
    // tree no longer keeps the activity reachable.
    payRentButtonView.setOnClickListener(null);
    payRentButtonView = null;
    orderRecordView.setOnClickListener(null);
    orderRecordView = null;
    liveOrderView.setOnClickListener(null);
    liveOrderView = null;
  }
}

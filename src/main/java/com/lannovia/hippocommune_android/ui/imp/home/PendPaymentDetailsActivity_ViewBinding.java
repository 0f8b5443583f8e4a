/*
 * Connects the activity's annotated fields to views in its layout and routes the pay button's
 * clicks to onBtn. The one-argument constructor searches the window's decor view. unbind reverses
 * every assignment so the activity no longer holds views after teardown.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PendPaymentDetailsActivity_ViewBinding implements Unbinder {
  private PendPaymentDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnToPay;

  @UiThread
  public PendPaymentDetailsActivity_ViewBinding(PendPaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendPaymentDetailsActivity_ViewBinding(final PendPaymentDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_fragments_live, "field 'topLayout'", TopLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_bottom_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tv_bottom_price'", TextView.class);
    btnToPay = Utils.findRequiredView(source, R.id.btn_to_pay, "method 'onBtn'");
    // The debouncing listener ignores a click that follows another too closely, so one tap cannot
    // send two pay requests.
    btnToPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendPaymentDetailsActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_project = null;
    target.tv_style = null;
    target.tv_desc = null;
    target.tv_type_name = null;
    target.tv_price = null;
    target.tv_bottom_price = null;

    // Clearing the listener drops its reference to the activity as well as to the view.
    btnToPay.setOnClickListener(null);
    btnToPay = null;
  }
}

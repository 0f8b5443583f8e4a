/*
 * Looks up the ten views of one coupon list row and stores them in the matching fields of a
 * CouponsFragment.CouponsAdapter.ViewHolder, then clears those fields again in unbind. The
 * constructor fills every field before the holder's views are used, and each instance can be
 * unbound only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.AutoZoomTextView;

public class CouponsFragment$CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private CouponsFragment.CouponsAdapter.ViewHolder target;

  @UiThread
  public CouponsFragment$CouponsAdapter$ViewHolder_ViewBinding(
      CouponsFragment.CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and throws, naming the quoted field, if the
    // view is missing or has another type. A layout without one of these ids therefore fails when
    // the row is bound, not later.
    target.background = Utils.findRequiredViewAsType(source, R.id.coupons_background, "field 'background'", ImageView.class);
    target.amountSymbol = Utils.findRequiredViewAsType(source, R.id.text_amount_symbol, "field 'amountSymbol'", TextView.class);
    target.amountLinear = Utils.findRequiredViewAsType(source, R.id.linear_coupons_amount, "field 'amountLinear'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.text_coupons_amount, "field 'amount'", AutoZoomTextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_type_name, "field 'nameText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.consumeText = Utils.findRequiredViewAsType(source, R.id.text_min_consume, "field 'consumeText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tipText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_unused_status, "field 'statusText'", TextView.class);
    target.useStatusImage = Utils.findRequiredViewAsType(source, R.id.image_use_status, "field 'useStatusImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsFragment.CouponsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row's views from the holder.
    target.background = null;
    target.amountSymbol = null;
    target.amountLinear = null;
    target.amount = null;
    target.nameText = null;
    target.durationText = null;
    target.consumeText = null;
    target.tipText = null;
    target.statusText = null;
    target.useStatusImage = null;
  }
}

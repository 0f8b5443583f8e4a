/*
 * Binds the views of one coupon row. The constructor finds ten required views under the row's item
 * view and stores them in the holder's fields, and unbind nulls them again. There is no
 * window-based constructor, since the root is the item view passed in from the holder's
 * constructor. No click listeners are set here, so unbind only clears fields and marks the binding
 * spent.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleCheck;

public class UseCouponsActivity$CouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a repeat call is detected.
   */
  private UseCouponsActivity.CouponsAdapter.ViewHolder target;

  @UiThread
  public UseCouponsActivity$CouponsAdapter$ViewHolder_ViewBinding(
      UseCouponsActivity.CouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type, so every
    // inflated row must contain all ten views.
    target.background = Utils.findRequiredViewAsType(source, R.id.coupons_background, "field 'background'", ImageView.class);
    target.amountSymbol = Utils.findRequiredViewAsType(source, R.id.text_amount_symbol, "field 'amountSymbol'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.text_coupons_amount, "field 'amount'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_type_name, "field 'nameText'", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'durationText'", TextView.class);
    target.consumeText = Utils.findRequiredViewAsType(source, R.id.text_min_consume, "field 'consumeText'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'tipText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_unused_status, "field 'statusText'", TextView.class);
    target.useStatusImage = Utils.findRequiredViewAsType(source, R.id.image_use_status, "field 'useStatusImage'", ImageView.class);
    // useCheck is only stored here; the adapter attaches its listener anew on every bind.
    target.useCheck = Utils.findRequiredViewAsType(source, R.id.check_use_item_coupons_list, "field 'useCheck'", SimpleCheck.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponsActivity.CouponsAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.amountSymbol = null;
    target.amount = null;
    target.nameText = null;
    target.durationText = null;
    target.consumeText = null;
    target.tipText = null;
    target.statusText = null;
    target.useStatusImage = null;
    target.useCheck = null;
  }
}

/*
 * Binds UseCouponsActivity to its layout, filling topLayout, useCouponsCheck, couponsAmountText
 * and couponsRecycler from required views. unbind nulls them and throws on a second call. No
 * listeners are attached here, because the activity sets its own check listeners in code.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.TopLayout;

public class UseCouponsActivity_ViewBinding implements Unbinder {
  private UseCouponsActivity target;

  @UiThread
  public UseCouponsActivity_ViewBinding(UseCouponsActivity target) {
    // Searches from the window's decor view, so the content view must be set first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponsActivity_ViewBinding(UseCouponsActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, naming the field.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.useCouponsCheck = Utils.findRequiredViewAsType(source, R.id.check_use_coupons_activity_use_coupons, "field 'useCouponsCheck'", SimpleCheck.class);
    target.couponsAmountText = Utils.findRequiredViewAsType(source, R.id.text_coupons_amount_activity_use_coupons, "field 'couponsAmountText'", TextView.class);
    target.couponsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_coupons_activity_use_coupons, "field 'couponsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call sees the binding as spent.
    this.target = null;

    target.topLayout = null;
    target.useCouponsCheck = null;
    target.couponsAmountText = null;
    target.couponsRecycler = null;
  }
}

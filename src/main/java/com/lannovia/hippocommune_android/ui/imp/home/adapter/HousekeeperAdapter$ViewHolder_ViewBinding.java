/*
 * Binds a HousekeeperAdapter.ViewHolder's avatar, name, time, address and call views from its item
 * view by ID, and unbind releases them. ButterKnife.bind in the holder's constructor reaches this
 * class by name, once per holder on the UI thread.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class HousekeeperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HousekeeperAdapter.ViewHolder target;

  @UiThread
  public HousekeeperAdapter$ViewHolder_ViewBinding(HousekeeperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    // The requested classes, PFBoldTextView and PFRegularTextView, must match both the layout's
    // views and the holder's field types, or the lookup throws naming the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", PFBoldTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", PFBoldTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", PFRegularTextView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_address = null;
    target.iv_call = null;
  }
}

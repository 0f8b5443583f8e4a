package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * Binds AmmeterAdapter.ViewHolder's four TextView fields to views found inside one row view; it
 * registers no click listeners, since the adapter sets those during binding.
 */
public class AmmeterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmmeterAdapter.ViewHolder target;

  @UiThread
  public AmmeterAdapter$ViewHolder_ViewBinding(AmmeterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmmeterAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_project = null;
    target.tv_room = null;
    target.tv_tips = null;
    target.tv_go_pay = null;
  }
}

/*
 * Connects a DayBillAdapter.ViewHolder to the views of its item layout. The constructor looks up
 * each required view by ID and stores it in the holder's fields, and unbind later clears them.
 * ButterKnife.bind in the holder's constructor reaches this class by name, once per holder.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class DayBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DayBillAdapter.ViewHolder target;

  @UiThread
  public DayBillAdapter$ViewHolder_ViewBinding(DayBillAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is absent from source or the view is
    // not of the requested type.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.btn_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btn_pay'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DayBillAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_price = null;
    target.tv_desc = null;
    target.btn_pay = null;
    target.line = null;
  }
}

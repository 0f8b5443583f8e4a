/*
 * Connects the checkbox and the two text views of one OtherPriceAdapter row to its ViewHolder
 * fields, and clears them again on unbind. The constructor throws through Utils if any of the
 * three ids is missing from the row view or has another type. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.lannovia.hippocommune_android.ui.imp.lease.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class OtherPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPriceAdapter.ViewHolder target;

  @UiThread
  public OtherPriceAdapter$ViewHolder_ViewBinding(OtherPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPriceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}

/*
 * Writes the four views of one bill row into the bill holder's fields and clears them in unbind.
 * The target field is nulled by unbind, so a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.image.RoundImageView;

public class BillAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private BillAdapterV2.ViewHolder target;

  @UiThread
  public BillAdapterV2$ViewHolder_ViewBinding(BillAdapterV2.ViewHolder target, View source) {
    this.target = target;

    // The image view must be a RoundImageView; a view of another class at this id makes the lookup
    // throw with the field name in its message.
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", RoundImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAdapterV2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title = null;
    target.tv_address = null;
    target.tv_price = null;
    target.btn = null;
  }
}

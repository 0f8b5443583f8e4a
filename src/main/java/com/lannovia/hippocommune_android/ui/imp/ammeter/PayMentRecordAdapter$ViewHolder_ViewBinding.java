/*
 * Fills the row holder's five TextView fields from the row view by id when the holder is built,
 * and nulls them on unbind. Every lookup requires a view with that id and type, so a row layout
 * missing one of them fails when the holder is created.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PayMentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayMentRecordAdapter.ViewHolder target;

  @UiThread
  public PayMentRecordAdapter$ViewHolder_ViewBinding(PayMentRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids match the @BindView annotations on PayMentRecordAdapter.ViewHolder.
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentRecordAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderNumber = null;
    target.tv_project = null;
    target.tv_room = null;
    target.tv_price = null;
    target.tv_payTime = null;
  }
}

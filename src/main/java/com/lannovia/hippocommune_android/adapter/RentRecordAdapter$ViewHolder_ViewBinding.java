/*
 * Connects the five fields of RentRecordAdapter.ViewHolder to views in a rent record row, and
 * releases them again. The constructor looks up each id under the given root and checks it against
 * the app's own PFRegularTextView and DisplayTextView classes. unbind nulls the same fields and
 * may be called only once.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class RentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentRecordAdapter.ViewHolder target;

  @UiThread
  public RentRecordAdapter$ViewHolder_ViewBinding(RentRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws if its id is missing or the view is of a different class; the quoted name
    // shows which field failed.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_rent_record, "field 'tvOrderNumber'", PFRegularTextView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.text_project_title_item_rent_record, "field 'tvProjectTitle'", PFRegularTextView.class);
    target.tvRoomMessage = Utils.findRequiredViewAsType(source, R.id.text_room_message_item_rent_record, "field 'tvRoomMessage'", PFRegularTextView.class);
    target.groupDisplay = Utils.findRequiredViewAsType(source, R.id.display_item_rent_record, "field 'groupDisplay'", DisplayTextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.text_pay_time_item_rent_record, "field 'tvPayTime'", PFRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRecordAdapter.ViewHolder target = this.target;
    // Fails on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvProjectTitle = null;
    target.tvRoomMessage = null;
    target.groupDisplay = null;
    target.tvPayTime = null;
  }
}

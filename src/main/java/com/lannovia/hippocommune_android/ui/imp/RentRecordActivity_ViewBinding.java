/*
 * Binds the rent-record screen's top layout and swipe-capable record list into the activity's
 * fields, with no click handling. The two-argument constructor binds against any root view, and
 * the one-argument form uses the window's decor view.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RentRecordActivity_ViewBinding implements Unbinder {
  private RentRecordActivity target;

  @UiThread
  public RentRecordActivity_ViewBinding(RentRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentRecordActivity_ViewBinding(RentRecordActivity target, View source) {
    this.target = target;

    // These lookups throw if the content view lacks these list-layout IDs or if the views have
    // other types.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcRecordList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcRecordList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated unbind fails at the check.
    this.target = null;

    target.topLayout = null;
    target.rcRecordList = null;
  }
}

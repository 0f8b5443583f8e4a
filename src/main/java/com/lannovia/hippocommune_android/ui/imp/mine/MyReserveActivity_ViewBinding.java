/*
 * Sets MyReserveActivity's topLayout and recycler from views found by id under a root view,
 * throwing at once if either is missing or has the wrong type, and sets both back to null in
 * unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyReserveActivity_ViewBinding implements Unbinder {
  private MyReserveActivity target;

  @UiThread
  public MyReserveActivity_ViewBinding(MyReserveActivity target) {
    // The decor view is the search root, so binding must follow setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReserveActivity_ViewBinding(MyReserveActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'recycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReserveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recycler = null;
  }
}

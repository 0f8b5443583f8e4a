/*
 * Connects ManagerMessageActivity's two annotated fields, topLayout and rcMessageList, to their
 * views, searching the window's decor view when no root is given. Each lookup requires the id to
 * exist with the expected view type, and unbind nulls both fields.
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

public class ManagerMessageActivity_ViewBinding implements Unbinder {
  private ManagerMessageActivity target;

  @UiThread
  public ManagerMessageActivity_ViewBinding(ManagerMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMessageActivity_ViewBinding(ManagerMessageActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcMessageList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcMessageList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerMessageActivity target = this.target;
    // target doubles as the bound flag: it is cleared below, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcMessageList = null;
  }
}

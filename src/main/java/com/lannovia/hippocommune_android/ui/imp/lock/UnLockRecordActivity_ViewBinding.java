/*
 * Binds UnLockRecordActivity's top bar and swipe list from the decor view or a given root. Both
 * lookups are required views, so a missing id fails at bind time, and unbind nulls both fields.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class UnLockRecordActivity_ViewBinding implements Unbinder {
  private UnLockRecordActivity target;

  @UiThread
  public UnLockRecordActivity_ViewBinding(UnLockRecordActivity target) {
    // Uses the window decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLockRecordActivity_ViewBinding(UnLockRecordActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLockRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerView = null;
  }
}

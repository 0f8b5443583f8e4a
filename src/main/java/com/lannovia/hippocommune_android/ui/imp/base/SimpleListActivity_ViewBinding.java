/*
 * Fills SimpleListActivity's title bar and swipe list fields from a layout and clears them on
 * unbind. target is cleared on the first unbind, so a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class SimpleListActivity_ViewBinding implements Unbinder {
  private SimpleListActivity target;

  @UiThread
  public SimpleListActivity_ViewBinding(SimpleListActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleListActivity_ViewBinding(SimpleListActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    // Fails if the id is absent or the view is not a SwipeRecyclerView.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.swipeRecycler = null;
  }
}

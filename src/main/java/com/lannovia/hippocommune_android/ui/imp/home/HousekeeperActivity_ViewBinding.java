/*
 * Fills HousekeeperActivity's topLayout and housekeeperRecycler from its views and clears them in
 * unbind. The one-argument constructor searches the window's decor view, the root that holds the
 * activity's content.
 */
package com.lannovia.hippocommune_android.ui.imp.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class HousekeeperActivity_ViewBinding implements Unbinder {
  private HousekeeperActivity target;

  @UiThread
  public HousekeeperActivity_ViewBinding(HousekeeperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousekeeperActivity_ViewBinding(HousekeeperActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_housekeeper, "field 'topLayout'", TopLayout.class);
    target.housekeeperRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_housekeeper, "field 'housekeeperRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeeperActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.housekeeperRecycler = null;
  }
}

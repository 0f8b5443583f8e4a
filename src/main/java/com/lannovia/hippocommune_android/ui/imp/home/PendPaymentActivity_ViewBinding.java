/*
 * Fills PendPaymentActivity's topLayout and mRecycler from its views and clears them in unbind.
 * The one-argument constructor searches the window's decor view, so setContentView must run before
 * binding.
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

public class PendPaymentActivity_ViewBinding implements Unbinder {
  private PendPaymentActivity target;

  @UiThread
  public PendPaymentActivity_ViewBinding(PendPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendPaymentActivity_ViewBinding(PendPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pend_payment, "field 'topLayout'", TopLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_pend_payment, "field 'mRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendPaymentActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.mRecycler = null;
  }
}

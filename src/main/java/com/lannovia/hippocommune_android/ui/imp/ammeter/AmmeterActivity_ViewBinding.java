/*
 * Connects AmmeterActivity's top bar and swipe list fields to views in the layout, and routes
 * clicks on the tv_pay view to payForOtherClick. unbind clears the fields and removes that click
 * listener.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class AmmeterActivity_ViewBinding implements Unbinder {
  private AmmeterActivity target;

  private View view2131232534;

  @UiThread
  public AmmeterActivity_ViewBinding(AmmeterActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmmeterActivity_ViewBinding(final AmmeterActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_ammeter, "field 'topLayout'", TopLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_activity_ammeter, "field 'recyclerView'", SwipeRecyclerView.class);
    // tv_pay backs no field, only a click handler, so the view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'payForOtherClick'");
    view2131232534 = view;
    // The debouncing listener drops further taps that come before the first is handled, so one
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payForOtherClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmmeterActivity target = this.target;
    // Throws on a second unbind, since target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.recyclerView = null;

    view2131232534.setOnClickListener(null);
    view2131232534 = null;
  }
}

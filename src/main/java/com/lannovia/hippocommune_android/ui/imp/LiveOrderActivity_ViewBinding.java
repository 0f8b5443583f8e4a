/*
 * Binds LiveOrderActivity's four view fields and two click handlers against a root view, and
 * undoes both on unbind. The one-argument constructor uses the activity's decor view as that root,
 * so the content view must already be set. The two clickable views are kept in fields only so that
 * unbind can remove their listeners.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LiveOrderActivity_ViewBinding implements Unbinder {
  private LiveOrderActivity target;

  private View frameHeaderBackView;

  private View relativeTitleHeaderView;

  @UiThread
  public LiveOrderActivity_ViewBinding(LiveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOrderActivity_ViewBinding(final LiveOrderActivity target, View source) {
    this.target = target;

    View view;
    target.headerRelative = Utils.findRequiredViewAsType(source, R.id.relative_header_live_order, "field 'headerRelative'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_header_activity_live_order, "field 'titleText'", TextView.class);
    target.expandIndicatorImage = Utils.findRequiredViewAsType(source, R.id.image_indicator_expand, "field 'expandIndicatorImage'", ImageView.class);
    target.orderListFrame = Utils.findRequiredViewAsType(source, R.id.frame_fragment_activity_live_order, "field 'orderListFrame'", FrameLayout.class);
    // The quoted text names the handler in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.frame_header_back_activity_live_order, "method 'onBackClick'");
    frameHeaderBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a quick double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_title_header, "method 'onHeaderClick'");
    relativeTitleHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOrderActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRelative = null;
    target.titleText = null;
    target.expandIndicatorImage = null;
    target.orderListFrame = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    frameHeaderBackView.setOnClickListener(null);
    frameHeaderBackView = null;
    relativeTitleHeaderView.setOnClickListener(null);
    relativeTitleHeaderView = null;
  }
}

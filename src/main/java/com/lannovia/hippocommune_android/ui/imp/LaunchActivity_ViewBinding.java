/*
 * Binds the launch screen's pager and enter button to its activity and sends debounced clicks on
 * the button to onEnterClick; unbind clears both fields and the listener and fails on a second
 * call.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  /**
   * Reference to the enter button, kept so unbind can remove its click listener.
   */
  private View view7f080098;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.launchViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_launch, "field 'launchViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, so the description names both;
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.button_enter_activity_launch, "field 'enterButton' and method 'onEnterClick'");
    target.enterButton = Utils.castView(view, R.id.button_enter_activity_launch, "field 'enterButton'", Button.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchViewPager = null;
    target.enterButton = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}

/*
 * Connects RecordActivity's annotated fields and its back-button handler to views in a layout, and
 * releases them later. The constructor looks up each view by id and stores it in the activity.
 * unbind may be called at most once and undoes every link, including the click listener.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.tabLayout.TabLayout;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View view2131230839;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_record, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_activity_record, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onBackImgClick'");
    view2131230839 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap does not call onBackImgClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackImgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the activity.
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
  }
}

/*
 * Links FunctionWashActivity's five view fields to views found under a source view, and wires the
 * back arrow and the store location row to their click methods. unbind sets the fields to null and
 * removes the listeners. A missing or wrongly typed view stops the bind with an error naming the
 * field or method.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FunctionWashActivity_ViewBinding implements Unbinder {
  private FunctionWashActivity target;

  /**
   * Views with click listeners are kept so unbind can remove those listeners.
   */
  private View view2131230833;

  private View view2131231498;

  @UiThread
  public FunctionWashActivity_ViewBinding(FunctionWashActivity target) {
    // For an activity the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionWashActivity_ViewBinding(final FunctionWashActivity target, View source) {
    this.target = target;

    View view;
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'storeNameText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_activity_function_wash, "field 'tabLayout'", TabLayout.class);
    // The indicators are bound as plain View, since the activity only changes their visibility.
    target.chargeIndicator = Utils.findRequiredView(source, R.id.indicator_tab_charge_activity_function_wash, "field 'chargeIndicator'");
    target.freeIndicator = Utils.findRequiredView(source, R.id.indicator_tab_free_activity_function_wash, "field 'freeIndicator'");
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment_activity_function_wash, "field 'fragmentViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.arrow_back_navigation, "method 'onBackClick'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The store switch click belongs to the location row around the name, not to storeNameText
    // itself.
    view = Utils.findRequiredView(source, R.id.linear_store_location, "method 'onSwitchStoreClick'");
    view2131231498 = view;
    // Debounced, so a quick double tap opens the address dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchStoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionWashActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeNameText = null;
    target.tabLayout = null;
    target.chargeIndicator = null;
    target.freeIndicator = null;
    target.fragmentViewPager = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}

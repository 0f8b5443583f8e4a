/*
 * Looks up the live screen's top bar, tab layout, two tab indicator views and pager under a source
 * view and assigns them to the activity; unbind nulls the same fields and throws if called twice.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Using the decor view requires setContentView to have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_fragments_live, "field 'topLayout'", TopLayout.class);
    target.titleTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_fragment_live, "field 'titleTabLayout'", TabLayout.class);
    // The indicators are taken as plain Views, so only their presence is checked, not their class.
    target.activityTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_activity_fragment_live, "field 'activityTabIndicator'");
    target.topicTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_topic_fragment_live, "field 'topicTabIndicator'");
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'fragmentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There are no click listeners here, so unbinding only clears this reference and the
    // activity's fields.
    this.target = null;

    target.topLayout = null;
    target.titleTabLayout = null;
    target.activityTabIndicator = null;
    target.topicTabIndicator = null;
    target.fragmentViewPager = null;
  }
}

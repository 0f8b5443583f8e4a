/*
 * Connects LiveFragment's five view fields to views found in a given root, and clears them again
 * on unbind. The constructor fills the fields; unbind nulls them and may be called only once.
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

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or, for typed lookups, the view has
    // another class; the quoted text names the field in that error.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_fragments_live, "field 'topLayout'", TopLayout.class);
    target.titleTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_fragment_live, "field 'titleTabLayout'", TabLayout.class);
    target.activityTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_activity_fragment_live, "field 'activityTabIndicator'");
    target.topicTabIndicator = Utils.findRequiredView(source, R.id.indicator_tab_topic_fragment_live, "field 'topicTabIndicator'");
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'fragmentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.titleTabLayout = null;
    target.activityTabIndicator = null;
    target.topicTabIndicator = null;
    target.fragmentViewPager = null;
  }
}

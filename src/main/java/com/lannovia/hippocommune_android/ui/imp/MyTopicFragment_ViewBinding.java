/*
 * Looks up the tab strip, the two tab indicator views and the ViewPager under a fragment's
 * inflated root and stores them in MyTopicFragment's package-visible fields. unbind nulls them so
 * the fragment stops holding the view tree. Only a constructor taking an explicit source view
 * exists, because a fragment has no window to search.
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

public class MyTopicFragment_ViewBinding implements Unbinder {
  private MyTopicFragment target;

  @UiThread
  public MyTopicFragment_ViewBinding(MyTopicFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title_fragment_my_topic, "field 'tabLayout'", TabLayout.class);
    // The indicators are bound as plain View with no type cast, so any widget under these ids is
    // accepted.
    target.participateIndicator = Utils.findRequiredView(source, R.id.indicator_tab_participate_fragment_my_topic, "field 'participateIndicator'");
    target.publicationIndicator = Utils.findRequiredView(source, R.id.indicator_tab_publication_fragment_my_topic, "field 'publicationIndicator'");
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragment, "field 'fragmentViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.participateIndicator = null;
    target.publicationIndicator = null;
    target.fragmentViewPager = null;
  }
}

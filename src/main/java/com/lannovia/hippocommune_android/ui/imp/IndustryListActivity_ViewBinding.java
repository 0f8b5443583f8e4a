/*
 * Fills IndustryListActivity's topLayout and rcIndustryList fields from its layout and releases
 * them on unbind. The one-argument constructor searches the window's decor view, so it has to run
 * after setContentView. Each lookup throws if the id is missing or the view has the wrong type.
 * unbind sets both fields to null and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class IndustryListActivity_ViewBinding implements Unbinder {
  private IndustryListActivity target;

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryListActivity_ViewBinding(IndustryListActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_industry_list, "field 'topLayout'", TopLayout.class);
    target.rcIndustryList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_industry_list, "field 'rcIndustryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcIndustryList = null;
  }
}

/*
 * Binds the row's name TextView into ViewHolder.tvName and clears it again on unbind. The
 * constructor looks the view up by id inside the row and throws if it is missing or is not a
 * TextView. unbind sets the field to null and throws IllegalStateException when called a second
 * time.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class IndustryListActivity$IndustryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndustryListActivity.IndustryAdapter.ViewHolder target;

  @UiThread
  public IndustryListActivity$IndustryAdapter$ViewHolder_ViewBinding(
      IndustryListActivity.IndustryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_industry_list, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryListActivity.IndustryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

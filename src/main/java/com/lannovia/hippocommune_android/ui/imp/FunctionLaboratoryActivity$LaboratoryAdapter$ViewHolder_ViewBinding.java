/*
 * Looks up the five views of a laboratory list row inside the given row view, stores them in the
 * holder's fields, and clears them again on unbind. Each lookup throws if the id is missing or the
 * view has another type, so the row layout and these ids must match.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class FunctionLaboratoryActivity$LaboratoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder target;

  @UiThread
  public FunctionLaboratoryActivity$LaboratoryAdapter$ViewHolder_ViewBinding(FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder target,
      View source) {
    // The holder is kept only so that unbind can later clear the fields of this same holder.
    this.target = target;

    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_item_laboratory_list, "field 'rootRelative'", PercentRelativeLayout.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_display_item_laboratory_list, "field 'displayImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_laboratory_list, "field 'titleText'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.text_sub_title_item_laboratory_list, "field 'subTitleText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_laboratory_list, "field 'priceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionLaboratoryActivity.LaboratoryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so any later call fails at the check above.
    this.target = null;

    target.rootRelative = null;
    target.displayImage = null;
    target.titleText = null;
    target.subTitleText = null;
    target.priceText = null;
  }
}

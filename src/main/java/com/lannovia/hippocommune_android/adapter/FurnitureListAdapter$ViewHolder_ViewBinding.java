/*
 * Fills the three view fields of a FurnitureListAdapter.ViewHolder from the given source view: the
 * row container, the icon and the name. unbind nulls them again. Each lookup requires its id to
 * exist in source with the stated type.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class FurnitureListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FurnitureListAdapter.ViewHolder target;

  @UiThread
  public FurnitureListAdapter$ViewHolder_ViewBinding(FurnitureListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.item_furniture_list, "field 'llItem'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_icon_item_furniture_list, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_furniture_list, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FurnitureListAdapter.ViewHolder target = this.target;
    // Throws if called again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.ivIcon = null;
    target.tvName = null;
  }
}

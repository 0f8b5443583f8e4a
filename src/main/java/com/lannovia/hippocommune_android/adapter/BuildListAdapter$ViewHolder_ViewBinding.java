/*
 * Looks up the four views of a building-list row, namely the root frame, picture, name and
 * location, under the given root and assigns them to BuildListAdapter.ViewHolder. It fails at
 * construction, with a message naming the field, if any id is absent or has the wrong view type.
 * unbind drops the target first, so a repeated call throws IllegalStateException, then it clears
 * all four fields.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class BuildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BuildListAdapter.ViewHolder target;

  @UiThread
  public BuildListAdapter$ViewHolder_ViewBinding(BuildListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field named rlRoot is bound as a FrameLayout, matching its declared type in the holder.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'rlRoot'", FrameLayout.class);
    target.buildingImage = Utils.findRequiredViewAsType(source, R.id.image_building_display_building_list, "field 'buildingImage'", ImageView.class);
    target.buildingName = Utils.findRequiredViewAsType(source, R.id.text_name_item_building_list, "field 'buildingName'", TextView.class);
    target.buildingLocation = Utils.findRequiredViewAsType(source, R.id.text_location_item_building_list, "field 'buildingLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.buildingImage = null;
    target.buildingName = null;
    target.buildingLocation = null;
  }
}

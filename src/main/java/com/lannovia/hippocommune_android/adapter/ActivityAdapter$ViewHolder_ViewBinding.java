/*
 * Binds each view field of an ActivityAdapter.ViewHolder to its child view in the activity row
 * layout, and clears the same fields on unbind. The constructor looks each id up under the source
 * view and casts it to the field's type. unbind nulls every field it set and can succeed only once
 * per binding object, because it drops its own target reference first.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.ViewHolder target;

  @UiThread
  public ActivityAdapter$ViewHolder_ViewBinding(ActivityAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is not found under source, ButterKnife fails with an exception whose message uses
    // the quoted field description.
    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_activity, "field 'itemRelative'", RelativeLayout.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_item_activity, "field 'displayImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_topic_name_item_activity_list, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time_item_activity, "field 'timeText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.text_address_item_activity, "field 'addressText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_activity, "field 'priceText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_activity_status, "field 'statusText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding keeps no reference to the holder once unbinding has
    // started.
    this.target = null;

    target.itemRelative = null;
    target.displayImage = null;
    target.nameText = null;
    target.timeText = null;
    target.addressText = null;
    target.priceText = null;
    target.statusText = null;
  }
}

/*
 * Resolves the seven row views of an ActivityAdapter.ViewHolder from its item view and clears them
 * on unbind; a second unbind throws because the stored holder is already null.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MyActivityListFragment$ActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared flag.
   */
  private MyActivityListFragment.ActivityAdapter.ViewHolder target;

  @UiThread
  public MyActivityListFragment$ActivityAdapter$ViewHolder_ViewBinding(MyActivityListFragment.ActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or has the wrong view class, and it
    // names the field in the message.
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
    // The holder is kept in a local so its fields can still be nulled after the stored reference
    // is cleared.
    MyActivityListFragment.ActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views; the holder's fields read null afterwards.
    target.itemRelative = null;
    target.displayImage = null;
    target.nameText = null;
    target.timeText = null;
    target.addressText = null;
    target.priceText = null;
    target.statusText = null;
  }
}

/*
 * Binds the seven views of one room row in an ItemViewHolder and releases them on unbind. The
 * constructor resolves each view by its id in the row layout and writes it straight into the
 * holder's package-visible field. unbind nulls those same fields, and the target reference first,
 * so a second call throws. The holder must not use its views after unbind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RoomListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.ItemViewHolder target;

  @UiThread
  public RoomListAdapter$ItemViewHolder_ViewBinding(RoomListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view cannot be cast to the requested
    // class, so a layout change that drops or retypes a view fails here when the holder is
    // created.
    target.itemLinear = Utils.findRequiredViewAsType(source, R.id.linear_item_room, "field 'itemLinear'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_room_list, "field 'tvName'", TextView.class);
    target.tvDirection = Utils.findRequiredViewAsType(source, R.id.text_direction_item_room_list, "field 'tvDirection'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_item_room_list, "field 'tvArea'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_room_list, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_room_list, "field 'tvPrice'", TextView.class);
    // The divider is a TextView in the layout; the adapter only toggles its visibility.
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.text_divider_item_room_list, "field 'tvDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran once, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLinear = null;
    target.tvName = null;
    target.tvDirection = null;
    target.tvArea = null;
    target.tvStatus = null;
    target.tvPrice = null;
    // After this, the holder's fields are all null and must not be read until the holder is bound
    // again.
    target.tvDivider = null;
  }
}

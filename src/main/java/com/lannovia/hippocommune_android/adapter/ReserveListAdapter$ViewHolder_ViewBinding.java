/*
 * Connects the eight fields of ReserveListAdapter.ViewHolder to views in a reserve list row, and
 * clears them again. The constructor runs when the holder is bound and resolves each id under the
 * row's root view, requiring the declared view class. unbind nulls the same fields and throws if
 * the bindings were already cleared.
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

public class ReserveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserveListAdapter.ViewHolder target;

  @UiThread
  public ReserveListAdapter$ViewHolder_ViewBinding(ReserveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is absent or its view has another class, ButterKnife throws with the quoted field
    // name in the message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_my_reserve_list, "field 'llRoot'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_number_item_my_reserve_list, "field 'tvOrderNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_my_reserve_list, "field 'tvStatus'", TextView.class);
    target.ivRoomPicture = Utils.findRequiredViewAsType(source, R.id.image_room_picture_item_my_reserve_list, "field 'ivRoomPicture'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_my_reserve_list, "field 'tvModelName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address_item_my_reserve_list, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_my_reserve_list, "field 'tvPrice'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.text_contract_time_item_my_reserve_list, "field 'tvContractTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveListAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvOrderNumber = null;
    target.tvStatus = null;
    target.ivRoomPicture = null;
    target.tvModelName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvContractTime = null;
  }
}

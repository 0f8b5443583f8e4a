/*
 * Looks up each view of one appointment-list row by its resource id under the given root view,
 * stores it in the matching field of AppointmentListAdapter.ViewHolder, and clears those fields
 * again on unbind. The constructor does all lookups at once. A layout that lacks any of the eight
 * ids, or has one of a different view type, fails right there rather than later during binding.
 * The binding holds only the one target reference, which unbind reads and nulls before it clears
 * the fields.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class AppointmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentListAdapter.ViewHolder target;

  @UiThread
  public AppointmentListAdapter$ViewHolder_ViewBinding(AppointmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description in its message when the id is
    // absent or the view is not of the requested class. The text fields are cast to
    // PFRegularTextView, not to plain TextView.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_my_appointment_list, "field 'llRoot'", LinearLayout.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.text_appointment_time_my_appointment_list, "field 'tvAppointmentTime'", PFRegularTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_my_appointment_list, "field 'tvStatus'", PFRegularTextView.class);
    target.ivRoomPicture = Utils.findRequiredViewAsType(source, R.id.image_room_picture_item_my_appointment_list, "field 'ivRoomPicture'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_my_appointment_list, "field 'tvModelName'", PFRegularTextView.class);
    target.tvDirectionAndArea = Utils.findRequiredViewAsType(source, R.id.text_direction_and_area_item_my_appointment_list, "field 'tvDirectionAndArea'", PFRegularTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_my_appointment_list, "field 'tvPrice'", PFRegularTextView.class);
    target.tvReserve = Utils.findRequiredViewAsType(source, R.id.text_reserve_item_my_appointment_list, "field 'tvReserve'", PFRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentListAdapter.ViewHolder target = this.target;
    // Nulling this.target first makes a second unbind call fail here with IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvAppointmentTime = null;
    target.tvStatus = null;
    target.ivRoomPicture = null;
    target.tvModelName = null;
    target.tvDirectionAndArea = null;
    target.tvPrice = null;
    target.tvReserve = null;
  }
}

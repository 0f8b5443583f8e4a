/*
 * Finds the single time text view of a time-picker row by its id and stores it in
 * AppointmentTimePickerAdapter.ViewHolder.tvTime, failing at construction if the layout lacks it
 * or it is not a TextView. unbind clears the field again and rejects a second call with
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AppointmentTimePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentTimePickerAdapter.ViewHolder target;

  @UiThread
  public AppointmentTimePickerAdapter$ViewHolder_ViewBinding(
      AppointmentTimePickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_period_view_appointment_time_picker, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimePickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}

/*
 * Binds AppointmentTimePicker's two RecyclerViews and its title and notice text to views found in
 * source. It wires the confirm and cancel images to onConfirmClick and onCancelClick, and unbind
 * clears the fields and both click listeners. Only the two-argument constructor exists, so the
 * caller must pass the view that holds these ids.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AppointmentTimePicker_ViewBinding implements Unbinder {
  private AppointmentTimePicker target;

  private View confirmView;
  private View cancelView;

  @UiThread
  public AppointmentTimePicker_ViewBinding(final AppointmentTimePicker target, View source) {
    this.target = target;

    View view;
    target.rcDatePickerList = Utils.findRequiredViewAsType(source, R.id.recycler_date_view_appointment_time_picker, "field 'rcDatePickerList'", RecyclerView.class);
    target.rcTimePickerList = Utils.findRequiredViewAsType(source, R.id.recycler_time_view_appointment_time_picker, "field 'rcTimePickerList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_appointment_time_picker, "field 'tvTitle'", TextView.class);
    target.noticeViewAppointment = Utils.findRequiredViewAsType(source, R.id.notice_view_appointment_time_picker, "field 'noticeViewAppointment'", TextView.class);
    // The confirm and cancel images have no field on the target; their views are kept here only so
    // unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.image_confirm_view_appointment_time_picker, "method 'onConfirmClick'");
    confirmView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_cancel_view_appointment_time_picker, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentTimePicker target = this.target;
    // Clearing target first makes any later unbind throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the picker holds no views after unbind.
    target.rcDatePickerList = null;
    target.rcTimePickerList = null;
    target.tvTitle = null;
    target.noticeViewAppointment = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

/*
 * Binds the appointment details screen's views to fields of an AppointmentDetailsActivity,
 * connects its two clickable views to the activity's handlers, and undoes all of it in unbind. The
 * one-argument constructor passes the window's decor view to the two-argument constructor, which
 * does every lookup. That constructor writes each required view into the target's field. It keeps
 * the two clickable views in fields of its own so unbind can detach their listeners later. unbind
 * works only once, because it clears the target reference that marks the binding as live.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class AppointmentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private AppointmentDetailsActivity target;

  /**
   * The reserve button is kept only so unbind can remove its click listener; the activity has no
   * field for it.
   */
  private View view2131232245;

  /**
   * The room message row is kept for the same reason as the reserve button.
   */
  private View view2131231729;

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(AppointmentDetailsActivity target) {
    // Searching from the decor view covers the whole window, so this constructor must run after
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_appointment_details, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_appointment_details, "field 'topLayout'", TopLayout.class);
    target.cardAppointmentTime = Utils.findRequiredViewAsType(source, R.id.card_appointment_time_activity_appointment_details, "field 'cardAppointmentTime'", SimpleTextCard.class);
    target.cardLiveTime = Utils.findRequiredViewAsType(source, R.id.card_live_time_activity_appointment_details, "field 'cardLiveTime'", SimpleTextCard.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_content_message_activity_appointment_details, "field 'messageText'", TextView.class);
    target.cardCreateTime = Utils.findRequiredViewAsType(source, R.id.card_create_time_activity_appointment_details, "field 'cardCreateTime'", SimpleTextCard.class);
    target.cardUserName = Utils.findRequiredViewAsType(source, R.id.card_user_name_activity_appointment_details, "field 'cardUserName'", SimpleTextCard.class);
    target.cardUserPhone = Utils.findRequiredViewAsType(source, R.id.card_user_phone_activity_appointment_details, "field 'cardUserPhone'", SimpleTextCard.class);
    target.cardUserIndustry = Utils.findRequiredViewAsType(source, R.id.card_user_industry_activity_appointment_details, "field 'cardUserIndustry'", SimpleTextCard.class);
    target.cardManagerName = Utils.findRequiredViewAsType(source, R.id.card_manager_name_activity_appointment_details, "field 'cardManagerName'", SimpleTextCard.class);
    target.cardManagePhone = Utils.findRequiredViewAsType(source, R.id.card_manager_phone_activity_appointment_details, "field 'cardManagePhone'", SimpleTextCard.class);
    target.projectText = Utils.findRequiredViewAsType(source, R.id.text_project_and_model_type_activity_appointment_details, "field 'projectText'", TextView.class);
    target.directionText = Utils.findRequiredViewAsType(source, R.id.text_direction_activity_appointment_details, "field 'directionText'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.text_area_activity_appointment_details, "field 'areaText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_appointment_details, "field 'priceText'", TextView.class);
    target.modelImage = Utils.findRequiredViewAsType(source, R.id.image_room_picture_activity_appointment_details, "field 'modelImage'", ImageView.class);
    // Only the listener needs this view. Clicks reach onReserve through a
    // DebouncingOnClickListener, which ignores a click that follows the previous one too closely.
    view = Utils.findRequiredView(source, R.id.text_reserve_button_activity_appointment_details, "method 'onReserve'");
    view2131232245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserve();
      }
    });
    // The room row forwards its clicks to onRoomClick in the same debounced way.
    view = Utils.findRequiredView(source, R.id.relative_room_message_activity_appointment_details, "method 'onRoomClick'");
    view2131231729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoomClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are touched, so any later call hits the guard
    // above.
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.cardAppointmentTime = null;
    target.cardLiveTime = null;
    target.messageText = null;
    target.cardCreateTime = null;
    target.cardUserName = null;
    target.cardUserPhone = null;
    target.cardUserIndustry = null;
    target.cardManagerName = null;
    target.cardManagePhone = null;
    target.projectText = null;
    target.directionText = null;
    target.areaText = null;
    target.priceText = null;
    target.modelImage = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    view2131232245.setOnClickListener(null);
    view2131232245 = null;
    view2131231729.setOnClickListener(null);
    view2131231729 = null;
  }
}

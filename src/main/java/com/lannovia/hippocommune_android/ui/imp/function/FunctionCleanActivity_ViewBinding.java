/*
 * Connects FunctionCleanActivity's annotated fields to views found by id under a root view, and
 * routes clicks on four of them to the activity's handler methods. The constructor must run before
 * the activity touches those fields. unbind undoes everything: it nulls the fields and removes the
 * four click listeners, and it may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionCleanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second unbind finds it null and throws.
   */
  private FunctionCleanActivity target;

  /**
   * These four fields keep the views that received click listeners, so unbind can remove those
   * listeners later.
   */
  private View view2131231529;

  private View view2131230954;

  private View view2131230943;

  private View view2131230942;

  @UiThread
  public FunctionCleanActivity_ViewBinding(FunctionCleanActivity target) {
    // With no root given, views are looked up in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionCleanActivity_ViewBinding(final FunctionCleanActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, Utils fails with an error that includes
    // this description, so the layout must hold every id used here.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_clean, "field 'topLayout'", TopLayout.class);
    // Clickable views are found and cast in two steps, because the plain view is also kept in a
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.make_appointment_activity_function_clean, "field 'makeAppointment' and method 'onCommitClick'");
    target.makeAppointment = Utils.castView(view, R.id.make_appointment_activity_function_clean, "field 'makeAppointment'", LinearLayout.class);
    view2131231529 = view;
    // The debouncing listener drops a second tap that comes right after the first, so a double tap
    // does not submit the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    // This connects onChooseDate. The activity adds its own choose listener to the same card in
    // initTimePicker.
    view = Utils.findRequiredView(source, R.id.card_time_activity_function_clean, "field 'cardTime' and method 'onChooseDate'");
    target.cardTime = Utils.castView(view, R.id.card_time_activity_function_clean, "field 'cardTime'", SimpleTextCard.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDate();
      }
    });
    target.cardAddress = Utils.findRequiredViewAsType(source, R.id.card_address_activity_function_clean, "field 'cardAddress'", SimpleTextCard.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person_activity_function_clean, "field 'cardContactPerson'", SimpleEditCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone_activity_function_clean, "field 'cardContactPhone'", SimpleEditCard.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'messageEdit'", EditText.class);
    // The two radio buttons each call their own handler, and those handlers keep only one button
    // checked.
    view = Utils.findRequiredView(source, R.id.card_radiobtn_yes_activity_function_clean, "field 'cardRadiobtnYes' and method 'onRadiobtnYesClick'");
    target.cardRadiobtnYes = Utils.castView(view, R.id.card_radiobtn_yes_activity_function_clean, "field 'cardRadiobtnYes'", RadioButton.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadiobtnYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_radiobtn_contact_activity_function_clean, "field 'cardRadiobtnContact' and method 'onRadiobtnYesContact'");
    target.cardRadiobtnContact = Utils.castView(view, R.id.card_radiobtn_contact_activity_function_clean, "field 'cardRadiobtnContact'", RadioButton.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadiobtnYesContact();
      }
    });
    target.cardCleannum = Utils.findRequiredViewAsType(source, R.id.card_cleannum_activity_function_clean, "field 'cardCleannum'", TextView.class);
    target.cardCleanprize = Utils.findRequiredViewAsType(source, R.id.card_cleanprize_activity_function_clean, "field 'cardCleanprize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionCleanActivity target = this.target;
    // Guards against a second call, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.makeAppointment = null;
    target.cardTime = null;
    target.cardAddress = null;
    target.cardContactPerson = null;
    target.cardContactPhone = null;
    target.messageEdit = null;
    target.cardRadiobtnYes = null;
    target.cardRadiobtnContact = null;
    target.cardCleannum = null;
    target.cardCleanprize = null;

    // The anonymous listeners hold the final target, so they are removed here to stop the views
    // from keeping the activity.
    view2131231529.setOnClickListener(null);
    view2131231529 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
  }
}

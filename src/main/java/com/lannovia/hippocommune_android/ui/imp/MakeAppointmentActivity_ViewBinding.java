/*
 * Connects MakeAppointmentActivity's annotated fields and click methods to the views of its
 * layout. The constructor finds each required view under source, which defaults to the window's
 * decor view, and assigns the nine fields. It then attaches debounced click listeners that call
 * onMaleClick, onFemaleClick and onCommitClick to the male row, the female row and the commit
 * button. Those three views are kept in fields so that unbind can remove their listeners; unbind
 * also nulls every field and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MakeAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind call detect that the bindings are gone and
   * throw.
   */
  private MakeAppointmentActivity target;

  private View view2131231425;

  private View view2131231423;

  private View view2131231992;

  @UiThread
  public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
    // With no root given, views are searched in the whole window, so setContentView must run
    // before binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAppointmentActivity_ViewBinding(final MakeAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a layout mismatch fails at bind time and not later
    // as a null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_make_appointment, "field 'topLayout'", TopLayout.class);
    target.checkMale = Utils.findRequiredViewAsType(source, R.id.check_gender_male_activity_make_appointment, "field 'checkMale'", SimpleCheck.class);
    target.checkFemale = Utils.findRequiredViewAsType(source, R.id.check_gender_female_activity_make_appointment, "field 'checkFemale'", SimpleCheck.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'nameCard'", SimpleEditCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.card_phone, "field 'phoneCard'", SimpleEditCard.class);
    target.industryCard = Utils.findRequiredViewAsType(source, R.id.card_industry, "field 'industryCard'", SimpleTextCard.class);
    target.appointmentTimeCard = Utils.findRequiredViewAsType(source, R.id.card_appointment_time, "field 'appointmentTimeCard'", SimpleTextCard.class);
    target.liveTimeCard = Utils.findRequiredViewAsType(source, R.id.card_live_time, "field 'liveTimeCard'", SimpleTextCard.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_gender_male_activity_make_appointment, "method 'onMaleClick'");
    view2131231425 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_gender_female_activity_make_appointment, "method 'onFemaleClick'");
    view2131231423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_commit_message, "method 'onCommitClick'");
    view2131231992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.checkMale = null;
    target.checkFemale = null;
    target.nameCard = null;
    target.phoneCard = null;
    target.industryCard = null;
    target.appointmentTimeCard = null;
    target.liveTimeCard = null;
    target.messageEdit = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131231992.setOnClickListener(null);
    view2131231992 = null;
  }
}

/*
 * Binds the views of a clothes order confirmation screen to the fields of
 * ConfirmClothesOrderActivity, and later clears them. The constructor finds each view by id under
 * a root view and casts it to the field's type. unbind sets those fields back to null so the views
 * can be released. Binding has to come before unbinding, and unbind works only once for each
 * binding object.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class ConfirmClothesOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows which activity to clear; it becomes null after the first unbind,
   * which is how a second call is detected.
   */
  private ConfirmClothesOrderActivity target;

  @UiThread
  public ConfirmClothesOrderActivity_ViewBinding(ConfirmClothesOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmClothesOrderActivity_ViewBinding(ConfirmClothesOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: if no view with that id exists under source, or it is not of the
    // given class, the Butter Knife helper raises an exception whose message uses the quoted field
    // description. The two total card text views are also looked up directly in source, so they
    // must be reachable from the same root.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'cardContactPerson'", SimpleTextCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'cardContactPhone'", SimpleTextCard.class);
    target.fetchAddressCard = Utils.findRequiredViewAsType(source, R.id.card_contact_address, "field 'fetchAddressCard'", SimpleTextCard.class);
    target.fetchTypeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_type, "field 'fetchTypeCard'", SimpleTextCard.class);
    target.fetchTimeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_time, "field 'fetchTimeCard'", SimpleTextCard.class);
    target.cardCostAmount = Utils.findRequiredViewAsType(source, R.id.card_cost_amount, "field 'cardCostAmount'", SimpleTextCard.class);
    target.cardCostCutOff = Utils.findRequiredViewAsType(source, R.id.card_cost_cut_off, "field 'cardCostCutOff'", SimpleTextCard.class);
    target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_cost_coupons, "field 'couponsCard'", SimpleTextCard.class);
    target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty, "field 'couponsEmptyCard'", SimpleTextCard.class);
    target.serviceTypeCard = Utils.findRequiredViewAsType(source, R.id.card_type_activity_confirm_clothes, "field 'serviceTypeCard'", SimpleTextCard.class);
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.card_message_activity_confirm_clothes, "field 'messageCard'", SimpleTextCard.class);
    target.linearClothesMessage = Utils.findRequiredViewAsType(source, R.id.linear_clothes_message, "field 'linearClothesMessage'", LinearLayout.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
    target.freeTotalLinear = Utils.findRequiredViewAsType(source, R.id.linear_free_total, "field 'freeTotalLinear'", LinearLayout.class);
    target.makeFreeAppointmentText = Utils.findRequiredViewAsType(source, R.id.text_make_free_appointment_view_total_card, "field 'makeFreeAppointmentText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount_view_total_card, "field 'amountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmClothesOrderActivity target = this.target;
    // A second call throws instead of quietly clearing again, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, and the reset works through the local copy, so the
    // binding stops referring to the activity even while the nulling is in progress.
    this.target = null;

    target.topLayout = null;
    target.cardContactPerson = null;
    target.cardContactPhone = null;
    target.fetchAddressCard = null;
    target.fetchTypeCard = null;
    target.fetchTimeCard = null;
    target.cardCostAmount = null;
    target.cardCostCutOff = null;
    target.couponsCard = null;
    target.couponsEmptyCard = null;
    target.serviceTypeCard = null;
    target.messageCard = null;
    target.linearClothesMessage = null;
    target.totalCard = null;
    target.freeTotalLinear = null;
    target.makeFreeAppointmentText = null;
    target.amountText = null;
  }
}

/*
 * Looks up thirteen views by resource id in a root view, stores each into a field of the activity,
 * and clears them all again in unbind. The constructor must run before those fields are read.
 * Unbind may be called only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class ConfirmBreakfastOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is set to null in unbind, which is how a
   * second call is detected.
   */
  private ConfirmBreakfastOrderActivity target;

  @UiThread
  public ConfirmBreakfastOrderActivity_ViewBinding(ConfirmBreakfastOrderActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBreakfastOrderActivity_ViewBinding(ConfirmBreakfastOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name goes into that error. A failure partway leaves the earlier fields assigned.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'cardContactPerson'", SimpleTextCard.class);
    target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'cardContactPhone'", SimpleTextCard.class);
    // Field names and ids differ here and in couponsCard below (card_contact_address,
    // card_cost_coupons), so a rename on either side needs the other checked.
    target.fetchAddressCard = Utils.findRequiredViewAsType(source, R.id.card_contact_address, "field 'fetchAddressCard'", SimpleTextCard.class);
    target.fetchTypeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_type, "field 'fetchTypeCard'", SimpleTextCard.class);
    target.fetchTimeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_time, "field 'fetchTimeCard'", SimpleTextCard.class);
    target.cardCostAmount = Utils.findRequiredViewAsType(source, R.id.card_cost_amount, "field 'cardCostAmount'", SimpleTextCard.class);
    target.cardCostCutOff = Utils.findRequiredViewAsType(source, R.id.card_cost_cut_off, "field 'cardCostCutOff'", SimpleTextCard.class);
    target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_cost_coupons, "field 'couponsCard'", SimpleTextCard.class);
    target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty, "field 'couponsEmptyCard'", SimpleTextCard.class);
    target.messageCard = Utils.findRequiredViewAsType(source, R.id.card_message_activity_confirm_breakfast, "field 'messageCard'", SimpleTextCard.class);
    target.linearBreakfastMessage = Utils.findRequiredViewAsType(source, R.id.linear_breakfast_message, "field 'linearBreakfastMessage'", LinearLayout.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmBreakfastOrderActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this object's reference to the activity before clearing the view fields.
    this.target = null;

    // After this, code that reads any of these fields on the activity gets null.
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
    target.messageCard = null;
    target.linearBreakfastMessage = null;
    target.totalCard = null;
  }
}

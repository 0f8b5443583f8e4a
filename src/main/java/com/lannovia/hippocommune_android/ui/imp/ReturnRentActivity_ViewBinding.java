/*
 * Binds the rent refund screen to a ReturnRentActivity: a title bar, eleven read-only info cards,
 * and two click targets wired to onRequestClick and onProtocolClick. The constructor looks up
 * every view under a root view and assigns it to the activity. unbind nulls those assignments and
 * removes the listeners. Lookups use the same top_layout and text_protocol_activity IDs as the
 * earnest refund binding, so layouts for both screens must keep those IDs.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ReturnRentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to refuse a second call.
   */
  private ReturnRentActivity target;

  /**
   * Holds the commit view only so unbind can detach its listener.
   */
  private View view7f090264;

  private View view7f09017a;

  @UiThread
  public ReturnRentActivity_ViewBinding(ReturnRentActivity target) {
    // Assumes the content view is already set, because lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRentActivity_ViewBinding(final ReturnRentActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another class makes the lookup throw IllegalStateException with
    // the quoted field text, so the layout must provide all twelve of these views.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.projectCard = Utils.findRequiredViewAsType(source, R.id.card_project_activity_return_rent, "field 'projectCard'", SimpleTextCard.class);
    target.roomCard = Utils.findRequiredViewAsType(source, R.id.card_room_activity_return_rent, "field 'roomCard'", SimpleTextCard.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.card_name_activity_return_rent, "field 'nameCard'", SimpleTextCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.card_phone_activity_return_rent, "field 'phoneCard'", SimpleTextCard.class);
    target.typeCard = Utils.findRequiredViewAsType(source, R.id.card_certification_type_activity_return_rent, "field 'typeCard'", SimpleTextCard.class);
    target.certNumberCard = Utils.findRequiredViewAsType(source, R.id.card_certification_number_activity_return_rent, "field 'certNumberCard'", SimpleTextCard.class);
    // The bank, time and reason cards are the views this screen adds beyond the earnest refund
    // screen; they follow the same required-lookup rule.
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.card_bank_activity_return_rent, "field 'bankCard'", SimpleTextCard.class);
    target.bankNumberCard = Utils.findRequiredViewAsType(source, R.id.card_bank_number_activity_return_rent, "field 'bankNumberCard'", SimpleTextCard.class);
    target.requestTimeCard = Utils.findRequiredViewAsType(source, R.id.card_request_time_activity_return_rent, "field 'requestTimeCard'", SimpleTextCard.class);
    target.realTimeCard = Utils.findRequiredViewAsType(source, R.id.card_real_time_activity_return_rent, "field 'realTimeCard'", SimpleTextCard.class);
    target.reasonCard = Utils.findRequiredViewAsType(source, R.id.card_reason_activity_return_rent, "field 'reasonCard'", SimpleTextCard.class);
    // The click targets are not stored in the activity; only this class keeps them, for unbinding.
    view = Utils.findRequiredView(source, R.id.linear_commit_activity_return_rent, "method 'onRequestClick'");
    view7f090264 = view;
    // Debouncing drops a repeated tap that arrives before the listener's posted re-enable has run,
    // so onRequestClick is not fired twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRentActivity target = this.target;
    // Throws on a second call before any nulled field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.projectCard = null;
    target.roomCard = null;
    target.nameCard = null;
    target.phoneCard = null;
    target.typeCard = null;
    target.certNumberCard = null;
    target.bankCard = null;
    target.bankNumberCard = null;
    target.requestTimeCard = null;
    target.realTimeCard = null;
    target.reasonCard = null;

    // Each listener holds the activity as target, so removing it breaks that reference from the
    // view.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}

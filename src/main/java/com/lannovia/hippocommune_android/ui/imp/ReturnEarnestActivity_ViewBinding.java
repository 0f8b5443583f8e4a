/*
 * Binds the earnest refund screen's title bar, seven info cards and two click targets to a
 * ReturnEarnestActivity. The constructor fills the activity's fields from a root view and wires
 * the commit and protocol views to onRequestClick and onProtocolClick through debouncing
 * listeners. unbind clears those fields and listeners and may be called only once.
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

public class ReturnEarnestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call fails the check there.
   */
  private ReturnEarnestActivity target;

  private View view7f09017a;

  private View view7f090264;

  @UiThread
  public ReturnEarnestActivity_ViewBinding(ReturnEarnestActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnEarnestActivity_ViewBinding(final ReturnEarnestActivity target, View source) {
    this.target = target;

    View view;
    // Every card is required; if one is missing or of another class, the lookup throws
    // IllegalStateException naming the quoted field.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
    target.projectCard = Utils.findRequiredViewAsType(source, R.id.card_project_activity_return_earnest, "field 'projectCard'", SimpleTextCard.class);
    target.roomCard = Utils.findRequiredViewAsType(source, R.id.card_room_activity_return_earnest, "field 'roomCard'", SimpleTextCard.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.card_name_activity_return_earnest, "field 'nameCard'", SimpleTextCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.card_phone_activity_return_earnest, "field 'phoneCard'", SimpleTextCard.class);
    target.typeCard = Utils.findRequiredViewAsType(source, R.id.card_certification_type_activity_return_earnest, "field 'typeCard'", SimpleTextCard.class);
    target.certNumberCard = Utils.findRequiredViewAsType(source, R.id.card_certification_number_activity_return_earnest, "field 'certNumberCard'", SimpleTextCard.class);
    target.earnestCard = Utils.findRequiredViewAsType(source, R.id.card_earnest_activity_return_earnest, "field 'earnestCard'", SimpleTextCard.class);
    // The commit and protocol views are click targets only, and these fields exist just so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.linear_commit_activity_return_earnest, "method 'onRequestClick'");
    view7f090264 = view;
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
    ReturnEarnestActivity target = this.target;
    // Throwing on a repeat call keeps the listener fields below from being dereferenced after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.projectCard = null;
    target.roomCard = null;
    target.nameCard = null;
    target.phoneCard = null;
    target.typeCard = null;
    target.certNumberCard = null;
    target.earnestCard = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}

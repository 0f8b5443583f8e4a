/*
 * Connects ChooseRoomActivity's top layout and five card fields, plus its onConfirmClick handler,
 * to views in a layout, and clears them in unbind. The one-argument constructor uses the
 * activity's window decor view as the root for lookups. Any missing id, or a view of the wrong
 * type, throws with the quoted description. The commit view has no field in the activity; it is
 * kept here only so unbind can remove its listener.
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

public class ChooseRoomActivity_ViewBinding implements Unbinder {
  private ChooseRoomActivity target;

  private View commitView;

  @UiThread
  public ChooseRoomActivity_ViewBinding(ChooseRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRoomActivity_ViewBinding(final ChooseRoomActivity target,
      View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_choose_room, "field 'topLayout'", TopLayout.class);
    target.projectCard = Utils.findRequiredViewAsType(source, R.id.card_project, "field 'projectCard'", SimpleTextCard.class);
    target.modelCard = Utils.findRequiredViewAsType(source, R.id.card_model, "field 'modelCard'", SimpleTextCard.class);
    target.roomCard = Utils.findRequiredViewAsType(source, R.id.card_room, "field 'roomCard'", SimpleTextCard.class);
    target.rentalCard = Utils.findRequiredViewAsType(source, R.id.card_rental, "field 'rentalCard'", SimpleTextCard.class);
    target.depositCard = Utils.findRequiredViewAsType(source, R.id.card_deposit, "field 'depositCard'", SimpleTextCard.class);
    // The commit button is used only as a click target and isn't stored on the activity.
    view = Utils.findRequiredView(source, R.id.text_pay_rent_commit, "method 'onConfirmClick'");
    commitView = view;
    // Clicks reach onConfirmClick through ButterKnife's debouncing listener, which ignores quick
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoomActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.projectCard = null;
    target.modelCard = null;
    target.roomCard = null;
    target.rentalCard = null;
    target.depositCard = null;

    // Removing the listener drops the view's reference to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

/*
 * Connects the activity's five view fields to views found by id, and sends clicks on the confirm
 * button to onConfirmClick; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root, so it must run after setContentView has set the layout.
 */
package com.lannovia.hippocommune_android.ui.imp.ammeter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PayForElectricity_ViewBinding implements Unbinder {
  private PayForElectricity target;

  /**
   * The confirm button, kept so that unbind can remove its click listener.
   */
  private View view2131232493;

  @UiThread
  public PayForElectricity_ViewBinding(PayForElectricity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForElectricity_ViewBinding(final PayForElectricity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with the given id and type in the layout; a missing or
    // mismatched view fails here, during binding.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_for_electricity, "field 'topLayout'", TopLayout.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    view2131232493 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // commit two bills.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForElectricity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_project = null;
    target.tv_room = null;
    target.tv_balance = null;
    target.edit_price = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    view2131232493.setOnClickListener(null);
    view2131232493 = null;
  }
}

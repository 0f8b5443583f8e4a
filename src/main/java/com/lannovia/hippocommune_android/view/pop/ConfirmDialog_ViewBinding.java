/*
 * Binds ConfirmDialog's tip, message and confirm texts and sends confirm clicks to onConfirmClick.
 * unbind nulls the fields and removes the listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View confirmView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Defaults the search root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip_dialog_confirm, "field 'tvTip'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_confirm, "field 'tvMessage'", TextView.class);
    // The confirm text is both a field and the click target, so one lookup is cast for the field
    // and also kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.text_confirm_dialog_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
    target.tvConfirm = Utils.castView(view, R.id.text_confirm_dialog_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Debounced clicks keep a rapid double tap from confirming twice.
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
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvMessage = null;
    target.tvConfirm = null;

    // The listener is removed through the kept view, because the field on the target was already
    // nulled above.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

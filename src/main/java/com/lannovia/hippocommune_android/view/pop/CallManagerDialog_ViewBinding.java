/*
 * Binds CallManagerDialog's phone number, phone title and service time texts. It wires the cancel
 * and call views to onCancelClick and onCallClick, and unbind reverses all of this.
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
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class CallManagerDialog_ViewBinding implements Unbinder {
  private CallManagerDialog target;

  private View cancelView;
  private View callView;

  @UiThread
  public CallManagerDialog_ViewBinding(CallManagerDialog target) {
    // A dialog's content lives in its window, so the decor view is the search root when no source
    // is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallManagerDialog_ViewBinding(final CallManagerDialog target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number_dialog_call_manager, "field 'tvPhoneNumber'", TextView.class);
    // The title and service time views must be PFRegularTextView in the layout; the type is
    // checked when each is assigned.
    target.textPhoneTitle = Utils.findRequiredViewAsType(source, R.id.text_phone_title_dialog_call_manager, "field 'textPhoneTitle'", PFRegularTextView.class);
    target.textServiceTime = Utils.findRequiredViewAsType(source, R.id.text_service_time, "field 'textServiceTime'", PFRegularTextView.class);
    // Cancel and call have only handlers, no fields; their views are kept only so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.text_cancel_dialog_call_manager, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_call_dialog_call_manager, "method 'onCallClick'");
    callView = view;
    // Debounced, so rapid repeat taps on call reach onCallClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallManagerDialog target = this.target;
    // Once the target is cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.textPhoneTitle = null;
    target.textServiceTime = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}

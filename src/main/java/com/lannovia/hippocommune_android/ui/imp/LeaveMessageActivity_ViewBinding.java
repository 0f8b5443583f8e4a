/*
 * Assigns the leave-message screen's top bar and text field to its activity and routes debounced
 * confirm clicks to onConfirmClick. Lookups run under a source view, which is the decor view when
 * only the activity is passed, and throw if an id is missing. unbind undoes all of this, once.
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
import com.lannovia.hippocommune_android.view.TopLayout;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  /**
   * The confirm view is kept only so unbind can remove its listener; the view itself is not stored
   * on the activity.
   */
  private View view7f0804fe;

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_leave_message, "field 'topLayout'", TopLayout.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.edit_activity_leave_message, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_activity_leave_message, "method 'onConfirmClick'");
    view7f0804fe = view;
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
    LeaveMessageActivity target = this.target;
    // Throws on a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.messageEdit = null;

    view7f0804fe.setOnClickListener(null);
    view7f0804fe = null;
  }
}

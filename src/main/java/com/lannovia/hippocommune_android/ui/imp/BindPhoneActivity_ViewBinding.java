/*
 * Binds the views of a BindPhoneActivity to its fields and wires two click handlers, then undoes
 * all of it on unbind. The one-argument constructor uses the window's decor view as the lookup
 * root. The two-argument constructor looks up each required view by id, casts it and stores it in
 * the target, and wraps the verify-code and next-step clicks in debouncing listeners. unbind works
 * once: it drops the target reference first, then clears the fields and detaches both listeners.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared, which unbind uses to reject a
   * second call.
   */
  private BindPhoneActivity target;

  /**
   * Kept so unbind can detach the verify-code click listener from the same view it was set on.
   */
  private View view2131232096;

  private View view2131232120;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_bind_phone, "field 'topLayout'", TopLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone_activity_bind_phone, "field 'phoneEdit'", PFRegularEditText.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_bind_phone, "field 'verifyCodeEdit'", PFRegularEditText.class);
    // Looked up as a plain View because it is both a field and a click source; the next line
    // checks and casts its type.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_bind_phone, "field 'getVerifyText' and method 'onGetVerifyCodeClick'");
    target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_bind_phone, "field 'getVerifyText'", PFRegularTextView.class);
    view2131232096 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyCodeClick();
      }
    });
    // Used only as a click source, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.text_login_button_activity_bind_phone, "method 'onNextStepClick'");
    view2131232120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.phoneEdit = null;
    target.verifyCodeEdit = null;
    target.getVerifyText = null;

    view2131232096.setOnClickListener(null);
    view2131232096 = null;
    view2131232120.setOnClickListener(null);
    view2131232120 = null;
  }
}

/*
 * Binds PasswordActivity's header and its two password edit fields, and routes clicks on the
 * complete button to onFinishClick. The button is kept in completeButtonView rather than on the
 * activity, since it exists here only to carry the listener and be detached later.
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
import com.lannovia.hippocommune_android.view.TopLayout;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View completeButtonView;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_password, "field 'topLayout'", TopLayout.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_password, "field 'passwordEdit'", PFRegularEditText.class);
    target.confirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password_activity_password, "field 'confirmPasswordEdit'", PFRegularEditText.class);
    view = Utils.findRequiredView(source, R.id.text_complete_button_activity_password, "method 'onFinishClick'");
    completeButtonView = view;
    // This listener captures target as final, so the view holds the activity until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.passwordEdit = null;
    target.confirmPasswordEdit = null;

    // Listener removal comes after the null check, so it runs at most once per binding.
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
  }
}

/*
 * Connects RegisterActivity's three text inputs and its verify-code label to their views, and
 * routes five tap targets to the activity's click methods. Each target view is kept in its own
 * field so that unbind can detach its listener. All lookups use the required-view helpers, so a
 * layout missing any ID makes construction throw. unbind resets every field and listener, and it
 * can run only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Keeps the verify-code label, which is both the getVerifyText field and the onGetVerifyClick
   * target.
   */
  private View view2131232098;

  private View view2131231209;

  private View view2131232228;

  private View view2131232119;

  private View view2131232223;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole activity window, so these lookups find the views set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.edit_phone_activity_register, "field 'phoneEdit'", EditText.class);
    target.verifyEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_register, "field 'verifyEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password_activity_register, "field 'passwordEdit'", EditText.class);
    // A single lookup supplies both the field and the click target. castView checks that it is a
    // TextView.
    view2131232098 = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_register, "field 'getVerifyText' and method 'onGetVerifyClick'");
    target.getVerifyText = Utils.castView(view2131232098, R.id.text_get_verify_code_activity_register, "field 'getVerifyText'", TextView.class);
    // ButterKnife's debounced listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, which limits the effect of double taps.
    view2131232098.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    // The close, register, login and protocol views have no activity field. They exist only as
    // click targets stored here.
    view2131231209 = Utils.findRequiredView(source, R.id.image_close_activity_register, "method 'onCloseClick'");
    view2131231209.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view2131232228 = Utils.findRequiredView(source, R.id.text_register_button_activity_register, "method 'onRegisterClick'");
    view2131232228.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    view2131232119 = Utils.findRequiredView(source, R.id.text_log_in_activity_register, "method 'onLoginClick'");
    view2131232119.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view2131232223 = Utils.findRequiredView(source, R.id.text_protocol_activity, "method 'onProtocolClick'");
    view2131232223.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw, instead of nulling the
    // fields twice.
    this.target = null;

    target.phoneEdit = null;
    target.verifyEdit = null;
    target.passwordEdit = null;
    target.getVerifyText = null;

    // Every stored view has its listener removed, because each anonymous listener captures the
    // activity.
    view2131232098.setOnClickListener(null);
    view2131232098 = null;
    view2131231209.setOnClickListener(null);
    view2131231209 = null;
    view2131232228.setOnClickListener(null);
    view2131232228 = null;
    view2131232119.setOnClickListener(null);
    view2131232119 = null;
    view2131232223.setOnClickListener(null);
    view2131232223 = null;
  }
}

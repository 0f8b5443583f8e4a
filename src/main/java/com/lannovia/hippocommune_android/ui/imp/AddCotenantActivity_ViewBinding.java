/*
 * Binds the add-co-tenant screen's views into the activity's fields and attaches its two click
 * handlers. The views come from a root view, which is the window's decor view by default. Clicks
 * go through debouncing listeners to onGetVerifyClick and onConfirmClick. unbind clears the fields
 * and the listeners and may run only once.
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
import com.lannovia.hippocommune_android.view.TopLayout;

public class AddCotenantActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private AddCotenantActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231999;

  private View view2131232095;

  @UiThread
  public AddCotenantActivity_ViewBinding(AddCotenantActivity target) {
    // Uses the whole window as the search root for the layout IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCotenantActivity_ViewBinding(final AddCotenantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has a different type, so
    // layout mismatches fail at bind time.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_add_cotenant, "field 'topLayout'", TopLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.text_phone_activity_add_cotenant, "field 'phoneEdit'", EditText.class);
    target.verifyEdit = Utils.findRequiredViewAsType(source, R.id.edit_verify_activity_add_cotenant, "field 'verifyEdit'", TextView.class);
    // The same view fills the getVerifyText field and also gets the click handler.
    view = Utils.findRequiredView(source, R.id.text_get_verify_code_activity_add_cotenant, "field 'getVerifyText' and method 'onGetVerifyClick'");
    target.getVerifyText = Utils.castView(view, R.id.text_get_verify_code_activity_add_cotenant, "field 'getVerifyText'", TextView.class);
    view2131232095 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it already handled,
    // which limits repeat code requests from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm_add_activity_add_cotenant, "method 'onConfirmClick'");
    view2131231999 = view;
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
    AddCotenantActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.phoneEdit = null;
    target.verifyEdit = null;
    target.getVerifyText = null;

    // Removing the listeners drops their references to the activity held by the anonymous classes.
    view2131232095.setOnClickListener(null);
    view2131232095 = null;
    view2131231999.setOnClickListener(null);
    view2131231999 = null;
  }
}

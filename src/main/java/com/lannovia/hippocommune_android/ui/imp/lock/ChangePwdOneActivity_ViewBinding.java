/*
 * Connects ChangePwdOneActivity's three annotated fields to the views in its layout, and later
 * disconnects them. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root it is given. unbind clears the fields and may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

public class ChangePwdOneActivity_ViewBinding implements Unbinder {
  private ChangePwdOneActivity target;

  @UiThread
  public ChangePwdOneActivity_ViewBinding(ChangePwdOneActivity target) {
    // Searches the whole decor view, so setContentView must already have run when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdOneActivity_ViewBinding(ChangePwdOneActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time instead of leaving a null
    // field.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdOneActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_tips = null;
    target.inputView = null;
  }
}

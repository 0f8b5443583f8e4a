/*
 * Connects ChangePwdThreeActivity's title bar, prompt and digit input fields to the views in its
 * layout, and detaches them again. One constructor searches the window's decor view and the other
 * searches any given root. After unbind the activity's fields are null and this binder is spent.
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

public class ChangePwdThreeActivity_ViewBinding implements Unbinder {
  private ChangePwdThreeActivity target;

  @UiThread
  public ChangePwdThreeActivity_ViewBinding(ChangePwdThreeActivity target) {
    // Binding through the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdThreeActivity_ViewBinding(ChangePwdThreeActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, so the
    // fields are never left silently null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdThreeActivity target = this.target;
    // A repeated unbind fails loudly because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_tips = null;
    target.inputView = null;
  }
}

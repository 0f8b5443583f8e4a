/*
 * Fills UnLockActivity's three bound view fields from a root view, which defaults to the window
 * decor view, and nulls them again on unbind. Each lookup is required, so a layout missing one of
 * the ids fails at bind time instead of leaving a null field.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.editView.PayPsdInputView;

public class UnLockActivity_ViewBinding implements Unbinder {
  private UnLockActivity target;

  @UiThread
  public UnLockActivity_ViewBinding(UnLockActivity target) {
    // Uses the decor view as the root, so it only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLockActivity_ViewBinding(UnLockActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
    target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLockActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.inputView = null;
    target.view_bg = null;
  }
}

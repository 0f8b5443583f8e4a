/*
 * Connects ChangePwdTwoActivity's three annotated fields to views found by id, either under the
 * window's decor view or under a supplied root. unbind nulls them and can be called once.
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

public class ChangePwdTwoActivity_ViewBinding implements Unbinder {
  private ChangePwdTwoActivity target;

  @UiThread
  public ChangePwdTwoActivity_ViewBinding(ChangePwdTwoActivity target) {
    // Relies on setContentView having run so that the decor view contains the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdTwoActivity_ViewBinding(ChangePwdTwoActivity target, View source) {
    this.target = target;

    // Lookups fail immediately if an id is missing or has the wrong view type, instead of failing
    // later on use.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_unlock, "field 'topLayout'", TopLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'inputView'", PayPsdInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdTwoActivity target = this.target;
    // The cleared target marks this binder as spent, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tv_tips = null;
    target.inputView = null;
  }
}

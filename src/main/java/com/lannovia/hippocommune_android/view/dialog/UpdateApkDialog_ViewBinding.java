/*
 * Fills UpdateApkDialog's view fields by looking up each id in a source view and casting it to the
 * declared type, and clears them again on unbind. The one-argument constructor uses the dialog
 * window's decor view as the source. Each lookup is required, so a layout missing one of the ids
 * fails here instead of leaving a null field.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
  private UpdateApkDialog target;

  @UiThread
  public UpdateApkDialog_ViewBinding(UpdateApkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApkDialog_ViewBinding(UpdateApkDialog target, View source) {
    this.target = target;

    // The quoted field name goes into the error message when the id is absent or its view has
    // another type.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    target.mTvHardExit = Utils.findRequiredViewAsType(source, R.id.tv_hard_exit, "field 'mTvHardExit'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'mTvTitle'", TextView.class);
    target.mTvUpDateMessage = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'mTvUpDateMessage'", TextView.class);
    target.mLlHard = Utils.findRequiredViewAsType(source, R.id.ll_hard, "field 'mLlHard'", LinearLayout.class);
    target.mLlSoft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'mLlSoft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so any second unbind call hits the check
    // above and throws.
    this.target = null;

    target.mTvCancel = null;
    target.mTvExit = null;
    target.mTvHardExit = null;
    target.mTvTitle = null;
    target.mTvUpDateMessage = null;
    target.mLlHard = null;
    target.mLlSoft = null;
  }
}

/*
 * Connects SetPwdActivity's title bar, mobile label, code input and code button to the views in
 * its layout. It also routes clicks on the code button to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind nulls the fields,
 * removes that click listener and can run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.lock;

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

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Holds the button view separately so that unbind can still detach its listener after the
   * activity field is nulled.
   */
  private View tvGetCodeView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_set_pwd, "field 'topLayout'", TopLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The view is found once as a plain View, then cast for the field and reused for the listener.
    // The description names both uses so that a missing id is reported clearly.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // target is final so this listener can call onViewClicked on the activity it was bound to.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.tvMobile = null;
    target.editCode = null;
    target.tvGetCode = null;

    // Removing the listener drops its reference to the activity, and a later click can no longer
    // reach an unbound screen.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}

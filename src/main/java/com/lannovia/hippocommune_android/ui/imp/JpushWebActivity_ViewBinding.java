/*
 * Fills JpushWebActivity's activityJpushWebview and activityJpushMove fields from its layout and
 * releases them on unbind. The one-argument constructor searches the window's decor view, so it
 * has to run after setContentView. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind sets both fields to null and throws IllegalStateException if the bindings
 * were already cleared.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.ProgressWebView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class JpushWebActivity_ViewBinding implements Unbinder {
  private JpushWebActivity target;

  @UiThread
  public JpushWebActivity_ViewBinding(JpushWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushWebActivity_ViewBinding(JpushWebActivity target, View source) {
    this.target = target;

    target.activityJpushWebview = Utils.findRequiredViewAsType(source, R.id.activity_jpush_webview, "field 'activityJpushWebview'", ProgressWebView.class);
    target.activityJpushMove = Utils.findRequiredViewAsType(source, R.id.activity_jpush_move, "field 'activityJpushMove'", TopLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityJpushWebview = null;
    target.activityJpushMove = null;
  }
}

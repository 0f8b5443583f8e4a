/*
 * Connects IndefyActivity's postzm, upload_image1 and upload_image2 fields to views and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.lannovia.hippocommune_android.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class IndefyActivity_ViewBinding implements Unbinder {
  private IndefyActivity target;

  @UiThread
  public IndefyActivity_ViewBinding(IndefyActivity target) {
    // Using the decor view as the root lets the lookups cover the whole window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndefyActivity_ViewBinding(IndefyActivity target, View source) {
    this.target = target;

    // Required lookups: each one fails if the id is missing from source or the view has a
    // different type.
    target.postzm = Utils.findRequiredViewAsType(source, R.id.postzm, "field 'postzm'", RelativeLayout.class);
    target.upload_image1 = Utils.findRequiredViewAsType(source, R.id.upload_image1, "field 'upload_image1'", ImageView.class);
    target.upload_image2 = Utils.findRequiredViewAsType(source, R.id.upload_image2, "field 'upload_image2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndefyActivity target = this.target;
    // A second unbind throws. target is nulled before the fields, so later calls always reach this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postzm = null;
    target.upload_image1 = null;
    target.upload_image2 = null;
  }
}

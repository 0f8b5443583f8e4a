/*
 * Looks up the title bar and the image view of ModifyImageActivity in a source view and stores
 * them in its fields; unbind clears them again. Either lookup throws if its id is missing or its
 * view has another type, and a second unbind throws because the first one nulls the target.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ModifyImageActivity_ViewBinding implements Unbinder {
  private ModifyImageActivity target;

  @UiThread
  public ModifyImageActivity_ViewBinding(ModifyImageActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyImageActivity_ViewBinding(ModifyImageActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_modify_image, "field 'topLayout'", TopLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_activity_modify_image, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.ivDisplay = null;
  }
}

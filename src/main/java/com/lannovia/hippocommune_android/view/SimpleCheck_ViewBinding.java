/*
 * Fills the ivCheck field of a SimpleCheck by looking up its image view by id, and clears it again
 * on unbind. ButterKnife's findRequiredViewAsType throws if the view is missing or of another
 * type.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class SimpleCheck_ViewBinding implements Unbinder {
  private SimpleCheck target;

  @UiThread
  public SimpleCheck_ViewBinding(SimpleCheck target) {
    this(target, target);
  }

  @UiThread
  public SimpleCheck_ViewBinding(SimpleCheck target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.image_check_view_simple_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleCheck target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
  }
}

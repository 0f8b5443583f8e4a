/*
 * Writes the three views of one house cell into the child holder's fields and clears them again in
 * unbind. The target field is set to null when unbinding, so unbinding twice throws.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ApartmentChildAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  private ApartmentChildAdapterV2.ViewHolder target;

  @UiThread
  public ApartmentChildAdapterV2$ViewHolder_ViewBinding(ApartmentChildAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    target.apartment_child_item = Utils.findRequiredViewAsType(source, R.id.apartment_child_item, "field 'apartment_child_item'", RelativeLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentChildAdapterV2.ViewHolder target = this.target;
    // A null target means unbind has already run, so this call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apartment_child_item = null;
    target.iv_pic = null;
    target.tv_price = null;
  }
}

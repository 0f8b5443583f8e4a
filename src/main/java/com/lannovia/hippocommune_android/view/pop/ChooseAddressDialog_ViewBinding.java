/*
 * Binds ChooseAddressDialog's single container LinearLayout and clears it on unbind; no click
 * handlers are wired.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ChooseAddressDialog_ViewBinding implements Unbinder {
  private ChooseAddressDialog target;

  @UiThread
  public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target) {
    // Without an explicit source, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressDialog_ViewBinding(ChooseAddressDialog target, View source) {
    this.target = target;

    // The lookup fails if the layout lacks this id or the view is not a LinearLayout.
    target.containerLinear = Utils.findRequiredViewAsType(source, R.id.linear_container_dialog_choose_address, "field 'containerLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressDialog target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLinear = null;
  }
}

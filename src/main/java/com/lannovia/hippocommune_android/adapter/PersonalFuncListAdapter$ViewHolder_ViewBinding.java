/*
 * Looks up the three views of one function-list row and stores them in the holder's fields, then
 * sets them back to null on unbind. The constructor must run with the row's inflated view before
 * the adapter touches those fields. Unbind nulls its own target first, so a second call finds
 * nothing and throws instead of clearing twice.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PersonalFuncListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalFuncListAdapter.ViewHolder target;

  @UiThread
  public PersonalFuncListAdapter$ViewHolder_ViewBinding(PersonalFuncListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout has no view with that id or the view is
    // not of the requested class.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_personal_function_list, "field 'llRoot'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_icon_item_personal_function_list, "field 'ivIcon'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_description_item_personal_function_list, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFuncListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivIcon = null;
    target.tvDescription = null;
  }
}

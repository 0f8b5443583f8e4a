/*
 * Fills a FunctionSimpleListAdapter.ViewHolder with its root layout, icon and label views, looked
 * up by ID in the item view. unbind clears them again. ButterKnife.bind in the holder's
 * constructor reaches this class by name.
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

public class FunctionSimpleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionSimpleListAdapter.ViewHolder target;

  @UiThread
  public FunctionSimpleListAdapter$ViewHolder_ViewBinding(FunctionSimpleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing ID or a view of another type throws at once with the quoted field name, so the
    // layout and the holder's field types must agree.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_function_simple_list, "field 'rlRoot'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image_item_function_simple_list, "field 'ivIcon'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_item_function_simple_list, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionSimpleListAdapter.ViewHolder target = this.target;
    // Nulling target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivIcon = null;
    target.tvDescription = null;
  }
}

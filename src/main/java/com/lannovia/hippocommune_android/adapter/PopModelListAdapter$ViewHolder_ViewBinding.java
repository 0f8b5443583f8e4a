/*
 * Finds the single text view of a popup list row, stores it in the holder's tvName field and
 * clears it on unbind. Unbind nulls its target first, so calling it twice throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class PopModelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopModelListAdapter.ViewHolder target;

  @UiThread
  public PopModelListAdapter$ViewHolder_ViewBinding(PopModelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_item_pop_room_list, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopModelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

/*
 * Binds a shopping cart content row to its holder and clears that binding again. The constructor
 * finds item_card as a ShoppingItemView and divider as a plain view in the inflated row, and
 * stores them in the holder. unbind sets both holder fields to null.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;

public class ShoppingCartAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ContentViewHolder target;

  @UiThread
  public ShoppingCartAdapter$ContentViewHolder_ViewBinding(ShoppingCartAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", ShoppingItemView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.ContentViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCard = null;
    target.divider = null;
  }
}

/*
 * Connects a ContentViewHolder's itemCard and divider fields to views inside its row view, and
 * clears them again on unbind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.ShoppingItemView;

public class WashClothesShoppingCartAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private WashClothesShoppingCartAdapter.ContentViewHolder target;

  @UiThread
  public WashClothesShoppingCartAdapter$ContentViewHolder_ViewBinding(WashClothesShoppingCartAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: ButterKnife fails here if source has no R.id.item_card view or if that
    // view is not a ShoppingItemView.
    target.itemCard = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'itemCard'", ShoppingItemView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WashClothesShoppingCartAdapter.ContentViewHolder target = this.target;
    // Calling unbind a second time throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCard = null;
    target.divider = null;
  }
}

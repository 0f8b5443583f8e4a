/*
 * Connects a TitleViewHolder's titleText field to the TextView inside its row view, and clears it
 * again on unbind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class WashClothesShoppingCartAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private WashClothesShoppingCartAdapter.TitleViewHolder target;

  @UiThread
  public WashClothesShoppingCartAdapter$TitleViewHolder_ViewBinding(WashClothesShoppingCartAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: ButterKnife fails here if source lacks R.id.text_title or if that view is
    // not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WashClothesShoppingCartAdapter.TitleViewHolder target = this.target;
    // A second unbind throws here. The target field is cleared first, so later calls always reach
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}

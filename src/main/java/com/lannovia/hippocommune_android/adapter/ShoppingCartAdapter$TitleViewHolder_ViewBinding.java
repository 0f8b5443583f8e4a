/*
 * Binds the title row's text_title view to the holder's titleText field when the holder is built,
 * and sets that field back to null on unbind.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ShoppingCartAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.TitleViewHolder target;

  @UiThread
  public ShoppingCartAdapter$TitleViewHolder_ViewBinding(ShoppingCartAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the row lacks text_title or if that view is not a TextView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks this binding as spent, so a repeated unbind throws above.
    this.target = null;

    target.titleText = null;
  }
}

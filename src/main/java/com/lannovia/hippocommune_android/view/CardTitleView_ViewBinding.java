/*
 * Binds the title text view of a card title view by id and clears that field again on unbind.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class CardTitleView_ViewBinding implements Unbinder {
  private CardTitleView target;

  @UiThread
  public CardTitleView_ViewBinding(CardTitleView target) {
    this(target, target);
  }

  @UiThread
  public CardTitleView_ViewBinding(CardTitleView target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_card_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardTitleView target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

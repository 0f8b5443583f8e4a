/*
 * Fills a TotalCardView's seven view fields from the given source tree by id and type, and clears
 * them again on unbind. No click handlers are attached. A missing view or a type mismatch fails
 * while the binding is constructed.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TotalCardView_ViewBinding implements Unbinder {
  private TotalCardView target;

  @UiThread
  public TotalCardView_ViewBinding(TotalCardView target) {
    // Searches within the card view's own children.
    this(target, target);
  }

  @UiThread
  public TotalCardView_ViewBinding(TotalCardView target, View source) {
    this.target = target;

    target.shoppingRelative = Utils.findRequiredViewAsType(source, R.id.relative_shopping_cart, "field 'shoppingRelative'", RelativeLayout.class);
    target.totalMessageText = Utils.findRequiredViewAsType(source, R.id.text_total_view_total_card, "field 'totalMessageText'", TextView.class);
    // messageRelative is typed as LinearLayout, so the element with this id must be a LinearLayout
    // or the cast fails.
    target.messageRelative = Utils.findRequiredViewAsType(source, R.id.relative_message, "field 'messageRelative'", LinearLayout.class);
    target.shoppingAmountText = Utils.findRequiredViewAsType(source, R.id.text_shopping_amount, "field 'shoppingAmountText'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price_view_total_card, "field 'tvTotalPrice'", TextView.class);
    target.cutOffText = Utils.findRequiredViewAsType(source, R.id.text_cut_off, "field 'cutOffText'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.text_commit_view_total_card, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCardView target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the check above.
    this.target = null;

    target.shoppingRelative = null;
    target.totalMessageText = null;
    target.messageRelative = null;
    target.shoppingAmountText = null;
    target.tvTotalPrice = null;
    target.cutOffText = null;
    target.tvCommit = null;
  }
}

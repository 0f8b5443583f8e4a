/*
 * Connects a GoodsListAdapter.ViewHolder to the views of one inflated goods row: the constructor
 * looks up each id in the row and stores the match in the holder's field, and unbind clears those
 * fields again. Each lookup requires the view to exist with the given type and otherwise fails
 * with an exception that names the field. Binding is one-shot: unbind drops the target reference,
 * so a second unbind throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

public class GoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same holder; null means the bindings were already cleared.
   */
  private GoodsListAdapter.ViewHolder target;

  @UiThread
  public GoodsListAdapter$ViewHolder_ViewBinding(GoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.goodsItemRelative = Utils.findRequiredViewAsType(source, R.id.relative_item_goods_list, "field 'goodsItemRelative'", RelativeLayout.class);
    target.pictureImage = Utils.findRequiredViewAsType(source, R.id.image_food_picture, "field 'pictureImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_food_name, "field 'nameText'", TextView.class);
    target.featureLinear = Utils.findRequiredViewAsType(source, R.id.linear_food_feature, "field 'featureLinear'", LinearLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_current_price, "field 'priceText'", TextView.class);
    target.originText = Utils.findRequiredViewAsType(source, R.id.text_origin_price, "field 'originText'", TextView.class);
    target.salesText = Utils.findRequiredViewAsType(source, R.id.text_sales_item_goods_list, "field 'salesText'", TextView.class);
    target.soldOutText = Utils.findRequiredViewAsType(source, R.id.text_sold_out_item_goods_list, "field 'soldOutText'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.view_add_amount, "field 'addView'", AddAmountView.class);
    // Only the divider is looked up as a plain View, since the holder declares it without a
    // narrower type.
    target.divider = Utils.findRequiredView(source, R.id.divider_item_goods_list, "field 'divider'");
  }

  /**
   * Subclasses that override this must call it so the holder's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referencing the row's views.
    target.goodsItemRelative = null;
    target.pictureImage = null;
    target.nameText = null;
    target.featureLinear = null;
    target.priceText = null;
    target.originText = null;
    target.salesText = null;
    target.soldOutText = null;
    target.addView = null;
    target.divider = null;
  }
}

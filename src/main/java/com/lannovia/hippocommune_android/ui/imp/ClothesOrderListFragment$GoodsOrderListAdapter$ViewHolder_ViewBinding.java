/*
 * Binds the views of one clothes-order row to the fields of its ViewHolder and clears them again.
 * The constructor looks up each view id under source with Butter Knife's
 * Utils.findRequiredViewAsType, which fails if a view is missing or has another type; the quoted
 * text names the field in that error. unbind() nulls the same fields. It may run only once per
 * binding, because a second call finds target already cleared and throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ClothesOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The row being bound. It stays set from construction until unbind(), and null means the
   * bindings are already cleared.
   */
  private ClothesOrderListFragment.GoodsOrderListAdapter.ViewHolder target;

  @UiThread
  public ClothesOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding(ClothesOrderListFragment.GoodsOrderListAdapter.ViewHolder target,
      View source) {
    // The target is stored before the lookups so that unbind() can reach the same holder later.
    this.target = target;

    // Each lookup searches only inside source, the row's own view, so ids shared with other rows
    // cannot clash.
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_clothes_order_list, "field 'rootLinear'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_clothes_order_list, "field 'orderNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_status_item_clothes_order_list, "field 'status'", TextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_item_clothes_order_list, "field 'timeDownText'", TextView.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list_item_clothes_order_list, "field 'goodsListLinear'", LinearLayout.class);
    target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount_item_clothes_order_list, "field 'totalAmountText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_clothes_order_list, "field 'priceText'", TextView.class);
    // This field is filled as a LinearLayout, so the view with this id must be a LinearLayout,
    // whatever its name suggests.
    target.statusRelative = Utils.findRequiredViewAsType(source, R.id.relative_status_item_clothes_order_list, "field 'statusRelative'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.text_pay_item_clothes_order_list, "field 'payText'", TextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch_item_clothes_order_list, "field 'confirmFetchText'", TextView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order_item_clothes_order_list, "field 'deleteOrderText'", TextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order_item_clothes_order_list, "field 'cancelOrderText'", TextView.class);
    target.requestReturnText = Utils.findRequiredViewAsType(source, R.id.text_request_return_item_clothes_order_list, "field 'requestReturnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothesOrderListFragment.GoodsOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated unbind() fails at the
    // check above instead of clearing the fields twice.
    this.target = null;

    // The nulling order does not matter; the point is that the holder no longer keeps its views
    // after unbinding.
    target.rootLinear = null;
    target.orderNumber = null;
    target.status = null;
    target.timeDownText = null;
    target.goodsListLinear = null;
    target.totalAmountText = null;
    target.priceText = null;
    target.statusRelative = null;
    target.payText = null;
    target.confirmFetchText = null;
    target.deleteOrderText = null;
    target.cancelOrderText = null;
    target.requestReturnText = null;
  }
}

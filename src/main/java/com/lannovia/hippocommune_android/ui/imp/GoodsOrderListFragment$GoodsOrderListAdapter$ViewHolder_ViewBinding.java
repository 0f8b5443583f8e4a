/*
 * Connects the order row's view fields to views in an inflated item layout, and later disconnects
 * them. The constructor looks up each id in source and assigns it to the matching ViewHolder
 * field. unbind sets every field back to null and may be called only once per instance.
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

public class GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to detect a second call.
   */
  private GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder target;

  @UiThread
  public GoodsOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding(GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error.
    target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_goods_order_list, "field 'rootLinear'", LinearLayout.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_goods_order_list, "field 'orderNumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.text_status_item_goods_order_list, "field 'status'", TextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_item_goods_order_list, "field 'timeDownText'", TextView.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list_item_goods_order_list, "field 'goodsListLinear'", LinearLayout.class);
    target.totalAmountText = Utils.findRequiredViewAsType(source, R.id.text_total_amount_item_goods_order_list, "field 'totalAmountText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_goods_order_list, "field 'priceText'", TextView.class);
    // The view with this id must be a LinearLayout, whatever its id suggests.
    target.statusRelative = Utils.findRequiredViewAsType(source, R.id.relative_status_item_goods_order_list, "field 'statusRelative'", LinearLayout.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.text_pay_item_goods_order_list, "field 'payText'", TextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch_item_goods_order_list, "field 'confirmFetchText'", TextView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order_item_goods_order_list, "field 'deleteOrderText'", TextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order_item_goods_order_list, "field 'cancelOrderText'", TextView.class);
    target.requestReturnText = Utils.findRequiredViewAsType(source, R.id.text_request_return_item_goods_order_list, "field 'requestReturnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderListFragment.GoodsOrderListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this instance already counts as unbound.
    this.target = null;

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

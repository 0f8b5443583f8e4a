/*
 * Looks up each view of the order-detail screen by resource id under a root view and stores it,
 * cast to the field's type, in a field of GoodsOrderDetailsActivity. unbind later clears those
 * fields. The one-argument constructor uses the window's decor view as root, so it must run after
 * the activity's content view is set. unbind works only once, because a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.CardTitleView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class GoodsOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. It becomes null after unbind, which marks this
   * binding as spent.
   */
  private GoodsOrderDetailsActivity target;

  @UiThread
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target) {
    // The decor view spans the whole window, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailsActivity_ViewBinding(GoodsOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is missing or the
    // view is not of the given class. A layout edit that drops or retypes any of these views
    // therefore fails here at bind time, not later at first use.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_goods_order_details, "field 'topLayout'", TopLayout.class);
    target.statusIconImage = Utils.findRequiredViewAsType(source, R.id.image_status_activity_goods_order_details, "field 'statusIconImage'", ImageView.class);
    // statusText and the order-action texts below are stored as PFRegularTextView, so the layout
    // must declare that class for these ids, not a plain TextView.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_activity_goods_order_details, "field 'statusText'", PFRegularTextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_activity_goods_order_details, "field 'timeDownText'", TextView.class);
    target.goodsOrderSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_goods_order_details, "field 'goodsOrderSwipe'", SwipeRefreshLayout.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list, "field 'goodsListLinear'", LinearLayout.class);
    target.priceListLinear = Utils.findRequiredViewAsType(source, R.id.linear_price_list, "field 'priceListLinear'", LinearLayout.class);
    // This field is declared as TextView, so the view under this id must be a TextView or a
    // subclass of it, or the lookup fails.
    target.leaveMessageText = Utils.findRequiredViewAsType(source, R.id.card_leave_message, "field 'leaveMessageText'", TextView.class);
    target.shippingMessageCard = Utils.findRequiredViewAsType(source, R.id.linear_shipping_message, "field 'shippingMessageCard'", LinearLayout.class);
    target.orderMessageLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_message, "field 'orderMessageLinear'", LinearLayout.class);
    target.remarkCardLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_order_remark, "field 'remarkCardLinear'", LinearLayout.class);
    target.remarkLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_remark, "field 'remarkLinear'", LinearLayout.class);
    target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.text_remark_card_title_activity_goods_order_details, "field 'remarkTitleText'", CardTitleView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order, "field 'deleteOrderText'", PFRegularTextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order, "field 'cancelOrderText'", PFRegularTextView.class);
    target.refundText = Utils.findRequiredViewAsType(source, R.id.text_refund_order, "field 'refundText'", PFRegularTextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.text_buy_order, "field 'buyText'", PFRegularTextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch, "field 'confirmFetchText'", PFRegularTextView.class);
    target.payOrderText = Utils.findRequiredViewAsType(source, R.id.text_pay_order, "field 'payOrderText'", PFRegularTextView.class);
    target.statusOperationLinear = Utils.findRequiredViewAsType(source, R.id.linear_status_operation, "field 'statusOperationLinear'", LinearLayout.class);
    // The left and right frames are FrameLayout containers, bound separately from the action texts
    // and from statusOperationLinear.
    target.operationLeftFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_left, "field 'operationLeftFrame'", FrameLayout.class);
    target.operationRightFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_right, "field 'operationRightFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is nulled before the views are cleared, so any
    // repeated call hits the state check at once.
    GoodsOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, and any later use of these views
    // in the activity throws a NullPointerException.
    target.topLayout = null;
    target.statusIconImage = null;
    target.statusText = null;
    target.timeDownText = null;
    target.goodsOrderSwipe = null;
    target.goodsListLinear = null;
    target.priceListLinear = null;
    target.leaveMessageText = null;
    target.shippingMessageCard = null;
    target.orderMessageLinear = null;
    target.remarkCardLinear = null;
    target.remarkLinear = null;
    target.remarkTitleText = null;
    target.deleteOrderText = null;
    target.cancelOrderText = null;
    target.refundText = null;
    target.buyText = null;
    target.confirmFetchText = null;
    target.payOrderText = null;
    target.statusOperationLinear = null;
    target.operationLeftFrame = null;
    target.operationRightFrame = null;
  }
}

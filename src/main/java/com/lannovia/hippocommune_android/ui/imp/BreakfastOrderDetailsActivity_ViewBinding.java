/*
 * Binds the order-details activity's twenty-three view fields to views in its window and clears
 * them again. The one-argument constructor searches from the activity window's decor view and
 * delegates to the two-argument form, which accepts any root. Every field is filled in one pass,
 * and unbind nulls the same fields in the same order. Binding expects the content view to be set
 * already, because every lookup is required.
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

public class BreakfastOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which both reads and clears it.
   */
  private BreakfastOrderDetailsActivity target;

  /**
   * Using the decor view as the search root means any view in the activity's window can be found,
   * including the content set with setContentView. It must be called after that content is in
   * place, or the first lookup throws.
   */
  @UiThread
  public BreakfastOrderDetailsActivity_ViewBinding(BreakfastOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the search root explicitly, so the same lookup code serves both the decor-view path
   * above and callers that already hold a root view.
   */
  @UiThread
  public BreakfastOrderDetailsActivity_ViewBinding(BreakfastOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Lookups run top to bottom, and the first missing or mistyped view throws, leaving the later
    // fields unassigned. The quoted string only labels the field in that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_breakfast_order_details, "field 'topLayout'", TopLayout.class);
    target.statusIconImage = Utils.findRequiredViewAsType(source, R.id.image_status_activity_breakfast_order_details, "field 'statusIconImage'", ImageView.class);
    // Several fields are bound as the app's PFRegularTextView or CardTitleView rather than plain
    // TextView. The layout must use exactly that class or a subclass of it for the type check to
    // pass.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_activity_breakfast_order_details, "field 'statusText'", PFRegularTextView.class);
    target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_activity_breakfast_order_details, "field 'timeDownText'", TextView.class);
    target.goodsOrderSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_breakfast_order_details, "field 'goodsOrderSwipe'", SwipeRefreshLayout.class);
    target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list, "field 'goodsListLinear'", LinearLayout.class);
    target.priceListLinear = Utils.findRequiredViewAsType(source, R.id.linear_price_list, "field 'priceListLinear'", LinearLayout.class);
    // The view with id card_leave_message must itself be a TextView for this assignment to
    // succeed.
    target.leaveMessageText = Utils.findRequiredViewAsType(source, R.id.card_leave_message, "field 'leaveMessageText'", TextView.class);
    target.breakfastMessageCard = Utils.findRequiredViewAsType(source, R.id.linear_breakfast_message, "field 'breakfastMessageCard'", LinearLayout.class);
    target.contactMessageCard = Utils.findRequiredViewAsType(source, R.id.linear_contact_message, "field 'contactMessageCard'", LinearLayout.class);
    target.orderMessageLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_message, "field 'orderMessageLinear'", LinearLayout.class);
    target.remarkCardLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_order_remark, "field 'remarkCardLinear'", LinearLayout.class);
    target.remarkLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_remark, "field 'remarkLinear'", LinearLayout.class);
    target.remarkTitleText = Utils.findRequiredViewAsType(source, R.id.text_remark_card_title_activity_breakfast_order_details, "field 'remarkTitleText'", CardTitleView.class);
    target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order, "field 'deleteOrderText'", PFRegularTextView.class);
    target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order, "field 'cancelOrderText'", PFRegularTextView.class);
    target.refundText = Utils.findRequiredViewAsType(source, R.id.text_refund_order, "field 'refundText'", PFRegularTextView.class);
    target.buyText = Utils.findRequiredViewAsType(source, R.id.text_buy_order, "field 'buyText'", PFRegularTextView.class);
    target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch, "field 'confirmFetchText'", PFRegularTextView.class);
    target.payOrderText = Utils.findRequiredViewAsType(source, R.id.text_pay_order, "field 'payOrderText'", PFRegularTextView.class);
    // The operation row and its left and right frames are required lookups like the action texts
    // above. All of them must exist in the layout, regardless of which ones the activity later
    // displays.
    target.statusOperationLinear = Utils.findRequiredViewAsType(source, R.id.linear_status_operation, "field 'statusOperationLinear'", LinearLayout.class);
    target.operationLeftFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_left, "field 'operationLeftFrame'", FrameLayout.class);
    target.operationRightFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_right, "field 'operationRightFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastOrderDetailsActivity target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added there without a
    // matching line here would keep its view reachable after unbind.
    target.topLayout = null;
    target.statusIconImage = null;
    target.statusText = null;
    target.timeDownText = null;
    target.goodsOrderSwipe = null;
    target.goodsListLinear = null;
    target.priceListLinear = null;
    target.leaveMessageText = null;
    target.breakfastMessageCard = null;
    target.contactMessageCard = null;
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

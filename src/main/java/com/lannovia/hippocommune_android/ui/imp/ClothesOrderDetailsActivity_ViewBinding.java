/*
 * Wires the order details screen's views into ClothesOrderDetailsActivity's fields and later
 * clears them again. The two-argument constructor resolves each field from a root view by resource
 * id and expected class. The one-argument constructor passes the activity window's decor view as
 * that root. unbind() drops every reference and may succeed only once per instance. Construction
 * has to come after the activity's layout is in place, since each lookup requires its view to
 * exist.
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

public class ClothesOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind() resets it to null so that a second
     * unbind() can be detected.
     */
    private ClothesOrderDetailsActivity target;

    /**
     * Searches the whole window content for every id below, so this should be called only once the
     * activity's content view exists, or the first lookup fails.
     */
    @UiThread
    public ClothesOrderDetailsActivity_ViewBinding(ClothesOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClothesOrderDetailsActivity_ViewBinding(ClothesOrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // id or a view of another class raises an exception whose message includes the quoted
        // field description, so a layout change surfaces here at construction rather than later as
        // a null or cast error.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_goods_order_details, "field 'topLayout'", TopLayout.class);
        target.statusIconImage = Utils.findRequiredViewAsType(source, R.id.image_status_activity_goods_order_details, "field 'statusIconImage'", ImageView.class);
        // Custom view classes such as PFRegularTextView and CardTitleView require that the layout
        // element with the matching id is that class or a subclass of it.
        target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_activity_goods_order_details, "field 'statusText'", PFRegularTextView.class);
        target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_activity_goods_order_details, "field 'timeDownText'", TextView.class);
        target.goodsOrderSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_goods_order_details, "field 'goodsOrderSwipe'", SwipeRefreshLayout.class);
        target.goodsListLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list, "field 'goodsListLinear'", LinearLayout.class);
        target.priceListLinear = Utils.findRequiredViewAsType(source, R.id.linear_price_list, "field 'priceListLinear'", LinearLayout.class);
        // This field is typed as TextView although its id names a card, so the layout must keep
        // that id on a TextView or a subclass.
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
        // The operation bar and its two frames are bound only as LinearLayout and FrameLayout, so
        // any layout that keeps these ids on those container types passes the cast.
        target.statusOperationLinear = Utils.findRequiredViewAsType(source, R.id.linear_status_operation, "field 'statusOperationLinear'", LinearLayout.class);
        target.operationLeftFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_left, "field 'operationLeftFrame'", FrameLayout.class);
        target.operationRightFrame = Utils.findRequiredViewAsType(source, R.id.frame_status_operation_right, "field 'operationRightFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before being cleared, so the null check and the reset
        // happen once and the views below are cleared through the local reference.
        ClothesOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released even if the activity object outlives them;
        // the order matches the order in which they were bound.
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

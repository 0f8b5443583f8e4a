/*
 * Binds the breakfast order row holder's view fields to the views inside one inflated row, and
 * clears them again. The constructor looks up each id under the given source view and casts it
 * into the matching holder field. The unbind method later nulls the same thirteen fields. The two
 * must run in that order, once each.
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

/**
 * Implements ButterKnife's Unbinder, so the binding object is what a caller keeps in order to undo
 * the field assignments later.
 */
public class BreakfastOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and kept until unbind. A null value means the bindings were already
     * cleared.
     */
    private BreakfastOrderListFragment.GoodsOrderListAdapter.ViewHolder target;

    @UiThread
    public BreakfastOrderListFragment$GoodsOrderListAdapter$ViewHolder_ViewBinding(BreakfastOrderListFragment.GoodsOrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name in its message if the id is
        // absent under source or the view is not of the given class. So every view listed here
        // must exist in the row layout.
        target.rootLinear = Utils.findRequiredViewAsType(source, R.id.linear_root_item_breakfast_order_list, "field 'rootLinear'", LinearLayout.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_breakfast_order_list, "field 'orderNumber'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.text_status_item_breakfast_order_list, "field 'status'", TextView.class);
        target.timeDownText = Utils.findRequiredViewAsType(source, R.id.text_time_down_item_breakfast_order_list, "field 'timeDownText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_item_breakfast_order_list, "field 'titleText'", TextView.class);
        target.createTimeText = Utils.findRequiredViewAsType(source, R.id.text_create_order_time, "field 'createTimeText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_breakfast_order_list, "field 'priceText'", TextView.class);
        // This id must resolve to a LinearLayout, matching the holder's declared field type, or
        // the lookup fails.
        target.statusRelative = Utils.findRequiredViewAsType(source, R.id.relative_status_item_breakfast_order_list, "field 'statusRelative'", LinearLayout.class);
        target.payText = Utils.findRequiredViewAsType(source, R.id.text_pay_item_breakfast_order_list, "field 'payText'", TextView.class);
        target.confirmFetchText = Utils.findRequiredViewAsType(source, R.id.text_confirm_fetch_item_breakfast_order_list, "field 'confirmFetchText'", TextView.class);
        target.deleteOrderText = Utils.findRequiredViewAsType(source, R.id.text_delete_order_item_breakfast_order_list, "field 'deleteOrderText'", TextView.class);
        target.cancelOrderText = Utils.findRequiredViewAsType(source, R.id.text_cancel_order_item_breakfast_order_list, "field 'cancelOrderText'", TextView.class);
        target.requestReturnText = Utils.findRequiredViewAsType(source, R.id.text_request_return_item_breakfast_order_list, "field 'requestReturnText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakfastOrderListFragment.GoodsOrderListAdapter.ViewHolder target = this.target;
        // A second unbind call reaches this check and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind hits the check above.
        this.target = null;

        // Nulling every field drops the holder's references to the row's views. Any holder code
        // touching them afterwards would get null.
        target.rootLinear = null;
        target.orderNumber = null;
        target.status = null;
        target.timeDownText = null;
        target.titleText = null;
        target.createTimeText = null;
        target.priceText = null;
        target.statusRelative = null;
        target.payText = null;
        target.confirmFetchText = null;
        target.deleteOrderText = null;
        target.cancelOrderText = null;
        target.requestReturnText = null;
    }
}

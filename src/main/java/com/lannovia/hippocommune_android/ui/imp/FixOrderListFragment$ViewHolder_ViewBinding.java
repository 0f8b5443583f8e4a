/*
 * Connects a fix-order list row holder to the views of its inflated item layout, and later
 * releases them. The constructor looks up each of the twelve views by id and stores it in the
 * holder's matching field. unbind clears those same fields so the holder stops referencing the
 * row. The holder's constructor triggers this binding through ButterKnife.bind, so the item layout
 * must contain every id listed here.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;

public class FixOrderListFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, and that is how a repeated unbind is
     * detected.
     */
    private FixOrderListFragment.ViewHolder target;

    @UiThread
    public FixOrderListFragment$ViewHolder_ViewBinding(FixOrderListFragment.ViewHolder target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent from source or the view is
        // not of the given class. The quoted field text only names the field in that error
        // message.
        target.orderNumberText = Utils.findRequiredViewAsType(source, R.id.text_order_number_item_fix_order, "field 'orderNumberText'", TextView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_item_fix_order, "field 'statusText'", TextView.class);
        target.messageGroup = Utils.findRequiredViewAsType(source, R.id.display_message_group, "field 'messageGroup'", DisplayTextView.class);
        target.fixPictureRelative = Utils.findRequiredViewAsType(source, R.id.relative_fix_picture_item_fix_order, "field 'fixPictureRelative'", RelativeLayout.class);
        target.fixPictureRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fix_picture_item_fix_order, "field 'fixPictureRecycler'", RecyclerView.class);
        target.noteDisplay = Utils.findRequiredViewAsType(source, R.id.display_message_note, "field 'noteDisplay'", DisplayTextView.class);
        target.createOrderText = Utils.findRequiredViewAsType(source, R.id.text_create_order_time, "field 'createOrderText'", TextView.class);
        target.deleteText = Utils.findRequiredViewAsType(source, R.id.text_delete_item_fix_order, "field 'deleteText'", TextView.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.text_cancel_item_fix_order, "field 'cancelText'", TextView.class);
        target.viewRatingText = Utils.findRequiredViewAsType(source, R.id.text_view_rating_item_fix_order, "field 'viewRatingText'", TextView.class);
        target.confirmText = Utils.findRequiredViewAsType(source, R.id.text_confirm_item_fix_order, "field 'confirmText'", TextView.class);
        target.goToRatingText = Utils.findRequiredViewAsType(source, R.id.text_go_to_rating_item_fix_order, "field 'goToRatingText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixOrderListFragment.ViewHolder target = this.target;
        // The binding can be released only once; a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the twelve fields set in the constructor. Any field added to the
        // constructor must be cleared here as well.
        target.orderNumberText = null;
        target.statusText = null;
        target.messageGroup = null;
        target.fixPictureRelative = null;
        target.fixPictureRecycler = null;
        target.noteDisplay = null;
        target.createOrderText = null;
        target.deleteText = null;
        target.cancelText = null;
        target.viewRatingText = null;
        target.confirmText = null;
        target.goToRatingText = null;
    }
}

/*
 * Binds a SignUpPop's form to its layout. Name and phone edit cards, a price text card, an amount
 * counter and a total card are found under the root view and written into the pop's fields. The
 * cancel image is routed to onCancelClick. unbind nulls those five fields and detaches the cancel
 * listener, so the pop must not touch them afterwards.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TotalCardView;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

/**
 * 报名的pop
 */

public class SignUpPop_ViewBinding implements Unbinder {
    private SignUpPop target;

    /**
     * Only the cancel image is clickable through this binding. It is kept here because the pop has
     * no field for it.
     */
    private View cancelView;

    @UiThread
    public SignUpPop_ViewBinding(final SignUpPop target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing or its view is not of the requested card type,
        // so the layout must contain all five.
        target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name_pop_activity_sign_up, "field 'cardName'", SimpleEditCard.class);
        target.cardPhone = Utils.findRequiredViewAsType(source, R.id.card_phone_pop_activity_sign_up, "field 'cardPhone'", SimpleEditCard.class);
        target.cardPrice = Utils.findRequiredViewAsType(source, R.id.card_price_pop_activity_sign_up, "field 'cardPrice'", SimpleTextCard.class);
        target.signCount = Utils.findRequiredViewAsType(source, R.id.view_count_pop_activity_sign_up, "field 'signCount'", AddAmountView.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card_pop_activity_sign_up, "field 'totalCard'", TotalCardView.class);
        cancelView = Utils.findRequiredView(source, R.id.image_cancel_pop_activity_sign_up, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardName = null;
        target.cardPhone = null;
        target.cardPrice = null;
        target.signCount = null;
        target.totalCard = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

/*
 * Binds the live-bill screen's views and click handlers onto a FunctionLiveBillActivity, then
 * undoes that binding. The constructor looks up eight views into the activity's fields and gives
 * four clickable views a listener each. Each listener forwards a tap to a no-argument handler
 * method on the activity. It also keeps each clickable view in its own field so unbind can detach
 * that view's listener later. The binding can be cleared once only.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleEditCard;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionLiveBillActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, and that null is what marks the binding as
     * already cleared.
     */
    private FunctionLiveBillActivity target;

    private View view2131231455;
    private View view2131231461;
    private View view2131231566;
    private View view2131231985;

    /**
     * Binds against the activity's window decor view, so every id below is searched for across the
     * whole window content.
     */
    @UiThread
    public FunctionLiveBillActivity_ViewBinding(FunctionLiveBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if its id is absent from source, so binding fails as soon as
     * the layout lacks one of these views. The description string names the field or method in
     * that error.
     */
    @UiThread
    public FunctionLiveBillActivity_ViewBinding(final FunctionLiveBillActivity target, View source) {
        this.target = target;

        View view;
        // The views are cast to the declared types here, so each field on the activity must be
        // assignable from the class passed for it.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_live_bill, "field 'topLayout'", TopLayout.class);
        target.cardRoomName = Utils.findRequiredViewAsType(source, R.id.card_text_room_name_activity_function_live_bill, "field 'cardRoomName'", SimpleTextCard.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_edit_number_activity_function_live_bill, "field 'cardNumber'", SimpleTextCard.class);
        target.cardAmount = Utils.findRequiredViewAsType(source, R.id.card_edit_amount_activity_function_live_bill, "field 'cardAmount'", SimpleEditCard.class);
        target.ivElectricity = Utils.findRequiredViewAsType(source, R.id.image_electric_icon_activity_function_live_bill, "field 'ivElectricity'", ImageView.class);
        target.ivWater = Utils.findRequiredViewAsType(source, R.id.image_water_icon_activity_function_live_bill, "field 'ivWater'", ImageView.class);
        target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.text_electric_activity_function_live_bill, "field 'tvElectricity'", TextView.class);
        target.tvWater = Utils.findRequiredViewAsType(source, R.id.text_water_activity_function_live_bill, "field 'tvWater'", TextView.class);
        // DebouncingOnClickListener drops a repeat click that arrives before its previous click
        // has been released. This keeps a double tap from calling the pay handler twice.
        view = Utils.findRequiredView(source, R.id.linear_pay_water_bill_activity_function_live_bill, "method 'onPayWater'");
        view2131231461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayWater();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_pay_electric_bill_activity_function_live_bill, "method 'onPayElectricity'");
        view2131231455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayElectricity();
            }
        });
        // The commit and other-commit views are separate ids routed to different activity methods,
        // onCommitClick and onOtherCommitClick.
        view = Utils.findRequiredView(source, R.id.text_commit_activity_function_live_bill, "method 'onCommitClick'");
        view2131231985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.other_commit_activity_function_live_bill, "method 'onOtherCommitClick'");
        view2131231566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOtherCommitClick();
            }
        });
    }

    /**
     * Clearing this.target before anything else makes a second unbind call fail the null check
     * above instead of nulling fields twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        FunctionLiveBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.cardRoomName = null;
        target.cardNumber = null;
        target.cardAmount = null;
        target.ivElectricity = null;
        target.ivWater = null;
        target.tvElectricity = null;
        target.tvWater = null;

        // Removing each listener stops the view from holding the anonymous listener, and through
        // it the activity, after unbind. The stored view reference is dropped afterwards.
        view2131231461.setOnClickListener(null);
        view2131231461 = null;
        view2131231455.setOnClickListener(null);
        view2131231455 = null;
        view2131231985.setOnClickListener(null);
        view2131231985 = null;
        view2131231566.setOnClickListener(null);
        view2131231566 = null;
    }
}

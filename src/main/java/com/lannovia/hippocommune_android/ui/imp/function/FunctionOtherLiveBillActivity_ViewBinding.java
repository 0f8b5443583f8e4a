/*
 * Ties FunctionOtherLiveBillActivity to its views through ButterKnife. The constructor looks up
 * eight views by id and stores them in the activity's fields. It then attaches click listeners to
 * three views, which call onPayWater, onPayElectricity and onCommitClick on the activity. Those
 * three views are also kept in this object's fields so that unbind can remove their listeners.
 * unbind works only once, because it clears target before anything else.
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

public class FunctionOtherLiveBillActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private FunctionOtherLiveBillActivity target;

    /**
     * Holds the water-bill row found below, so unbind can detach its listener; the other two view
     * fields do the same for the electricity row and the commit view.
     */
    private View view2131231461;
    private View view2131231455;
    private View view2131231566;

    @UiThread
    public FunctionOtherLiveBillActivity_ViewBinding(FunctionOtherLiveBillActivity target) {
        // Binds against the window's decor view, so the activity must already have its content set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionOtherLiveBillActivity_ViewBinding(final FunctionOtherLiveBillActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is not found under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_live_bill, "field 'topLayout'", TopLayout.class);
        target.cardRoomName = Utils.findRequiredViewAsType(source, R.id.card_text_room_name_activity_function_live_bill, "field 'cardRoomName'", SimpleTextCard.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_edit_number_activity_function_live_bill, "field 'cardNumber'", SimpleEditCard.class);
        target.cardAmount = Utils.findRequiredViewAsType(source, R.id.card_edit_amount_activity_function_live_bill, "field 'cardAmount'", SimpleEditCard.class);
        target.ivElectricity = Utils.findRequiredViewAsType(source, R.id.image_electric_icon_activity_function_live_bill, "field 'ivElectricity'", ImageView.class);
        target.ivWater = Utils.findRequiredViewAsType(source, R.id.image_water_icon_activity_function_live_bill, "field 'ivWater'", ImageView.class);
        target.tvElectricity = Utils.findRequiredViewAsType(source, R.id.text_electric_activity_function_live_bill, "field 'tvElectricity'", TextView.class);
        target.tvWater = Utils.findRequiredViewAsType(source, R.id.text_water_activity_function_live_bill, "field 'tvWater'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_pay_water_bill_activity_function_live_bill, "method 'onPayWater'");
        view2131231461 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach doClick, so a
        // quick double tap starts at most one payment action.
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
        view = Utils.findRequiredView(source, R.id.other_commit_activity_function_live_bill, "method 'onCommitClick'");
        view2131231566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionOtherLiveBillActivity target = this.target;
        // A second call throws here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the injected fields drops the activity's references to the view tree once the
        // binding is released.
        target.topLayout = null;
        target.cardRoomName = null;
        target.cardNumber = null;
        target.cardAmount = null;
        target.ivElectricity = null;
        target.ivWater = null;
        target.tvElectricity = null;
        target.tvWater = null;

        // Listeners are detached before the field is nulled, because the view reference is needed
        // to reach them.
        view2131231461.setOnClickListener(null);
        view2131231461 = null;
        view2131231455.setOnClickListener(null);
        view2131231455 = null;
        view2131231566.setOnClickListener(null);
        view2131231566 = null;
    }
}

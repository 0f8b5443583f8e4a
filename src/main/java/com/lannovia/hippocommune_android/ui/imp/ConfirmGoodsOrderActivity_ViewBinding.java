/*
 * Looks up twelve views in the activity's layout by id and stores each one, cast to its declared
 * type, in a field of the activity; unbind later clears the same fields. The one-argument
 * constructor searches from the window's decor view, so it must run after the content view is set.
 * Every lookup is required: a missing id or a view of the wrong type fails inside Utils with the
 * quoted field name in the message, so layout ids and field types must stay in step. unbind may
 * run only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class ConfirmGoodsOrderActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can reach the same activity; unbind sets it to null to mark the binding as
     * spent.
     */
    private ConfirmGoodsOrderActivity target;

    @UiThread
    public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target) {
        // Delegates to the two-argument constructor with the decor view as root, which contains
        // the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmGoodsOrderActivity_ViewBinding(ConfirmGoodsOrderActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TopLayout.class);
        target.cardContactPerson = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'cardContactPerson'", SimpleTextCard.class);
        target.cardContactPhone = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'cardContactPhone'", SimpleTextCard.class);
        // Field names do not always follow the id names (fetchAddressCard is bound to
        // card_contact_address), so renaming either side needs care.
        target.fetchAddressCard = Utils.findRequiredViewAsType(source, R.id.card_contact_address, "field 'fetchAddressCard'", SimpleTextCard.class);
        target.fetchTimeCard = Utils.findRequiredViewAsType(source, R.id.card_fetch_time, "field 'fetchTimeCard'", SimpleTextCard.class);
        target.cardCostAmount = Utils.findRequiredViewAsType(source, R.id.card_cost_amount, "field 'cardCostAmount'", SimpleTextCard.class);
        target.cardCostCutOff = Utils.findRequiredViewAsType(source, R.id.card_cost_cut_off, "field 'cardCostCutOff'", SimpleTextCard.class);
        target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_cost_coupons, "field 'couponsCard'", SimpleTextCard.class);
        target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty, "field 'couponsEmptyCard'", SimpleTextCard.class);
        target.messageCard = Utils.findRequiredViewAsType(source, R.id.card_message_activity_confirm_goods, "field 'messageCard'", SimpleTextCard.class);
        target.goodsLinear = Utils.findRequiredViewAsType(source, R.id.linear_goods_list, "field 'goodsLinear'", LinearLayout.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card, "field 'totalCard'", TotalCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmGoodsOrderActivity target = this.target;
        // A second call throws rather than doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding cannot be reused even if a later
        // step throws.
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.topLayout = null;
        target.cardContactPerson = null;
        target.cardContactPhone = null;
        target.fetchAddressCard = null;
        target.fetchTimeCard = null;
        target.cardCostAmount = null;
        target.cardCostCutOff = null;
        target.couponsCard = null;
        target.couponsEmptyCard = null;
        target.messageCard = null;
        target.goodsLinear = null;
        target.totalCard = null;
    }
}

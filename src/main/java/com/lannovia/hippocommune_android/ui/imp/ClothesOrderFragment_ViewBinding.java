/*
 * Resolves the pager, tab bar and three indicator views of ClothesOrderFragment from the
 * fragment's root view, and clears them in unbind(). The indicators are fetched as plain View, so
 * no class check applies to them, while the pager and tab bar must match their classes or
 * construction throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ClothesOrderFragment_ViewBinding implements Unbinder {
    private ClothesOrderFragment target;

    @UiThread
    public ClothesOrderFragment_ViewBinding(ClothesOrderFragment target, View source) {
        this.target = target;

        target.orderListPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'orderListPager'", ViewPager.class);
        target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_order_list, "field 'orderTab'", TabLayout.class);
        target.allIndicator = Utils.findRequiredView(source, R.id.indicator_tab_all, "field 'allIndicator'");
        target.notPayIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_pay, "field 'notPayIndicator'");
        target.notConfirmIndicator = Utils.findRequiredView(source, R.id.indicator_tab_not_confirm, "field 'notConfirmIndicator'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ClothesOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() throw; the fields are then nulled so the
        // fragment holds none of these views once unbound.
        this.target = null;

        target.orderListPager = null;
        target.orderTab = null;
        target.allIndicator = null;
        target.notPayIndicator = null;
        target.notConfirmIndicator = null;
    }
}

/*
 * Looks up each of PayDetailsActivity's ten @BindView fields by id, assigns it, and clears them
 * all on unbind. Every lookup passes the field's name and expected type, so a layout lacking one
 * of these ids, or holding a different view class under it, makes binding throw. The one-argument
 * constructor searches the window's decor view, so it needs setContentView to have run. unbind
 * works once; a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PayDetailsActivity_ViewBinding implements Unbinder {
    private PayDetailsActivity target;

    @UiThread
    public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailsActivity_ViewBinding(PayDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws an exception naming the field, so binding
        // never leaves a field silently null.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_payment_details, "field 'topLayout'", TopLayout.class);
        target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
        target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
        // The type check requires a ScrollRecyclerView; a plain RecyclerView under this id would
        // fail the cast check.
        target.rentDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_rent_details, "field 'rentDetailsRecycler'", ScrollRecyclerView.class);
        target.linear_discount = Utils.findRequiredViewAsType(source, R.id.linear_discount, "field 'linear_discount'", LinearLayout.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailsActivity target = this.target;
        // A null target shows unbind already ran, so the repeat call is rejected instead of
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any later use of the views through these fields would throw a
        // NullPointerException, so unbind must come after the last view access.
        target.topLayout = null;
        target.tv_project = null;
        target.tv_time = null;
        target.tv_orderNumber = null;
        target.tv_payTime = null;
        target.rentDetailsRecycler = null;
        target.linear_discount = null;
        target.tv_discount = null;
        target.tv_discount_price = null;
        target.tv_price = null;
    }
}

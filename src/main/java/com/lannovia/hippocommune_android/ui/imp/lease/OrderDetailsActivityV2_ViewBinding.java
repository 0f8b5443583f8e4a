/*
 * Connects OrderDetailsActivityV2's four @BindView fields to views in its layout and later
 * releases them. The one-argument constructor searches from the window's decor view, so it only
 * finds views after setContentView. unbind clears the fields once and rejects a second call.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class OrderDetailsActivityV2_ViewBinding implements Unbinder {
    private OrderDetailsActivityV2 target;

    @UiThread
    public OrderDetailsActivityV2_ViewBinding(OrderDetailsActivityV2 target) {
        // The window's decor view is the search root, covering everything the activity set as its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivityV2_ViewBinding(OrderDetailsActivityV2 target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is not of the
        // given type, so binding stops at the first mismatch.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_order_details, "field 'topLayout'", TopLayout.class);
        target.linearBasic = Utils.findRequiredViewAsType(source, R.id.linear_basic, "field 'linearBasic'", LinearLayout.class);
        target.linearOrder = Utils.findRequiredViewAsType(source, R.id.linear_order, "field 'linearOrder'", LinearLayout.class);
        target.linearRenter = Utils.findRequiredViewAsType(source, R.id.linear_renter, "field 'linearRenter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivityV2 target = this.target;
        // A cleared target means unbind already ran, so a repeat call fails here instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.linearBasic = null;
        target.linearOrder = null;
        target.linearRenter = null;
    }
}

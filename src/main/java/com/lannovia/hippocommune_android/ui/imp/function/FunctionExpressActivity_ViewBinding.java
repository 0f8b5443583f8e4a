/*
 * Fills FunctionExpressActivity's topLayout and recyclerExpress fields with the views found under
 * a source view, and clears them again on unbind, using ButterKnife's Unbinder contract.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionExpressActivity_ViewBinding implements Unbinder{
    private FunctionExpressActivity target;

    @UiThread
    public FunctionExpressActivity_ViewBinding(FunctionExpressActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionExpressActivity_ViewBinding(FunctionExpressActivity target, View source) {
        this.target = target;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_express, "field 'topLayout'", TopLayout.class);
        target.recyclerExpress = Utils.findRequiredViewAsType(source, R.id.recycler_express, "field 'recyclerExpress'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionExpressActivity target = this.target;
        // A second unbind call fails loudly instead of passing silently, because target is set to
        // null after the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLayout = null;
        target.recyclerExpress = null;
    }
}

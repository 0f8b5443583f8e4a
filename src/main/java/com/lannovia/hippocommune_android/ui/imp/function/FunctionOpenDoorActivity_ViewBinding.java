/*
 * Attaches FunctionOpenDoorActivity's top bar field and four click listeners, and detaches them
 * again. The lock icon, modify, unlock and explain views all forward to the single onViewClicked
 * method with the tapped view. The activity then tells them apart by id. Each clickable view is
 * kept in a field so unbind can remove its listener.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionOpenDoorActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private FunctionOpenDoorActivity target;

    private View view2131231367;
    private View view2131232560;
    private View view2131232527;
    private View view2131232513;

    @UiThread
    public FunctionOpenDoorActivity_ViewBinding(FunctionOpenDoorActivity target) {
        // Uses the window's decor view as the search root for all ids.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id makes the matching findRequired call throw, so the layout must contain all
     * five views.
     */
    @UiThread
    public FunctionOpenDoorActivity_ViewBinding(final FunctionOpenDoorActivity target, View source) {
        this.target = target;

        View view;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_door_lock, "field 'topLayout'", TopLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_lock, "method 'onViewClicked'");
        view2131231367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 on is required because onViewClicked switches on the id of the view
                // it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
        view2131232527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unlock, "method 'onViewClicked'");
        view2131232560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
        view2131232513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied locally and the field nulled first, so a second call throws instead
        // of running the clean-up again.
        FunctionOpenDoorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;

        // Removing each listener drops the view's reference to the activity through the anonymous
        // listener.
        view2131231367.setOnClickListener(null);
        view2131231367 = null;
        view2131232527.setOnClickListener(null);
        view2131232527 = null;
        view2131232560.setOnClickListener(null);
        view2131232560 = null;
        view2131232513.setOnClickListener(null);
        view2131232513 = null;
    }
}

/*
 * Connects a WheelPop to a title text and a single WheelView from the picker library. Taps on the
 * confirm and cancel images go to onConfirmClick and onCancelClick. unbind clears both fields and
 * detaches both listeners.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.lannovia.hippocommune_android.R;

/**
 * 单列滚轮的pop
 */

public class WheelPop_ViewBinding implements Unbinder {
    private WheelPop target;

    private View confirmView;
    private View cancelView;

    @UiThread
    public WheelPop_ViewBinding(final WheelPop target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title_wheel_single, "field 'titleText'", TextView.class);
        // The wheel id must resolve to a WheelView; otherwise the typed lookup throws instead of
        // returning a view of the wrong type.
        target.wheel = Utils.findRequiredViewAsType(source, R.id.wheel, "field 'wheel'", WheelView.class);
        confirmView = Utils.findRequiredView(source, R.id.image_confirm_wheel_single, "method 'onConfirmClick'");
        // The debouncing listener ignores a tap that comes while an earlier one is still being
        // debounced, so a rapid repeat on confirm does not call onConfirmClick again.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.image_cancel_wheel_single, "method 'onCancelClick'");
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
        WheelPop target = this.target;
        // Throws on a repeat call, since the first call set target to null before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.wheel = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

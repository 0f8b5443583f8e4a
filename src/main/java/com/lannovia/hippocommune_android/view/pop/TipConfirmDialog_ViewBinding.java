/*
 * Binds a TipConfirmDialog's tip, message and confirm texts to its fields, and makes a tap on the
 * confirm text call onConfirmClick. unbind nulls the fields and detaches the listener.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * 提示对话框 确定
 */
public class TipConfirmDialog_ViewBinding implements Unbinder {
    private TipConfirmDialog target;

    private View confirmView;

    /**
     * Finds views under the dialog window's decor view, so this must run after the dialog's
     * content is set.
     */
    @UiThread
    public TipConfirmDialog_ViewBinding(TipConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipConfirmDialog_ViewBinding(final TipConfirmDialog target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.text_tip_dialog_tip_confirm, "field 'tvTip'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_tip_confirm, "field 'tvMessage'", TextView.class);
        // Looked up once. castView checks that the same view is a TextView for tvConfirm, and the
        // view is then kept in confirmView so unbind can remove the listener attached below.
        View tvConfirmView = Utils.findRequiredView(source, R.id.text_confirm_dialog_tip_confirm, "field 'tvConfirm' and method 'onConfirmClick'");
        target.tvConfirm = Utils.castView(tvConfirmView, R.id.text_confirm_dialog_tip_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = tvConfirmView;
        tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TipConfirmDialog target = this.target;
        // Copying target into a local and nulling the field first makes any later unbind throw
        // rather than clear the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
        target.tvMessage = null;
        target.tvConfirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

/**
 * 成功的对话框
 */
public class SuccessDialog_ViewBinding implements Unbinder {
    private SuccessDialog target;

    private View iknowView;

    /**
     * Searches the dialog window's decor view, so the dialog's layout must be in place before this
     * runs.
     */
    @UiThread
    public SuccessDialog_ViewBinding(SuccessDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessDialog_ViewBinding(final SuccessDialog target, View source) {
        this.target = target;

        target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_dialog_normal, "field 'tipText'", PFRegularTextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message_dialog_normal, "field 'messageText'", PFRegularTextView.class);
        iknowView = Utils.findRequiredView(source, R.id.text_iknow, "field 'iknowText' and method 'onConfirmClick'");
        target.iknowText = Utils.castView(iknowView, R.id.text_iknow, "field 'iknowText'", TextView.class);
        iknowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipText = null;
        target.messageText = null;
        target.iknowText = null;

        iknowView.setOnClickListener(null);
        iknowView = null;
    }
}

/*
 * Fills FunctionFixActivity's six view fields from a source view and routes clicks on the
 * appointment button to onCommitClick. unbind clears those fields and removes the button's
 * listener, and it may be called only once per binding.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionFixActivity_ViewBinding implements Unbinder {
    private FunctionFixActivity target;

    /**
     * Keeps a reference to the commit button so unbind can remove its listener.
     */
    private View view2131231530;

    @UiThread
    public FunctionFixActivity_ViewBinding(FunctionFixActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionFixActivity_ViewBinding(final FunctionFixActivity target, View source) {
        this.target = target;

        View view;
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_fix, "field 'topLayout'", TopLayout.class);
        target.cardTime = Utils.findRequiredViewAsType(source, R.id.card_time_activity_function_fix, "field 'cardTime'", SimpleTextCard.class);
        target.cardAddress = Utils.findRequiredViewAsType(source, R.id.card_address_activity_function_fix, "field 'cardAddress'", SimpleTextCard.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type_activity_function_fix, "field 'cardType'", SimpleTextCard.class);
        target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_leave_message, "field 'editMessage'", PFRegularEditText.class);
        target.rcUpLoadPicture = Utils.findRequiredViewAsType(source, R.id.recycler_upload_picture, "field 'rcUpLoadPicture'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.make_appointment_activity_function_fix, "method 'onCommitClick'");
        view2131231530 = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap submits the
        // form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionFixActivity target = this.target;
        // target is set to null after the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLayout = null;
        target.cardTime = null;
        target.cardAddress = null;
        target.cardType = null;
        target.editMessage = null;
        target.rcUpLoadPicture = null;

        // Removing the listener stops the button from calling back into an unbound activity.
        view2131231530.setOnClickListener(null);
        view2131231530 = null;
    }
}

/*
 * Binds FunctionBreakfastActivity to its layout. The constructor stores three required views in
 * the activity's fields and attaches click handlers that call onBackClick and onSwitchStore. The
 * two clicked views are kept in their own fields so unbind can remove those handlers. unbind sets
 * the activity's fields back to null and can run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TabSelectButton;

public class FunctionBreakfastActivity_ViewBinding implements Unbinder {
    private FunctionBreakfastActivity target;

    /**
     * Kept only so unbind can remove the back-arrow listener.
     */
    private View view2131230833;
    /**
     * Kept only so unbind can remove the store-location listener.
     */
    private View view2131231498;

    @UiThread
    public FunctionBreakfastActivity_ViewBinding(FunctionBreakfastActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionBreakfastActivity_ViewBinding(final FunctionBreakfastActivity target, View source) {
        this.target = target;

        target.searchImage = Utils.findRequiredViewAsType(source,
                R.id.image_search_market, "field 'searchImage'", ImageView.class);
        target.storeNameText = Utils.findRequiredViewAsType(source,
                R.id.text_store_name, "field 'storeNameText'", TextView.class);
        target.selectButton = Utils.findRequiredViewAsType(source,
                R.id.tab_select_title, "field 'selectButton'", TabSelectButton.class);

        // A tap on the back arrow calls onBackClick. DebouncingOnClickListener filters out rapid
        // repeated clicks.
        view2131230833 = Utils.findRequiredView(source, R.id.arrow_back_navigation, "method 'onBackClick'");
        view2131230833.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });

        // A tap on the store-location row calls onSwitchStore, which opens the address dialog.
        view2131231498 = Utils.findRequiredView(source, R.id.linear_store_location, "method 'onSwitchStore'");
        view2131231498.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchStore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionBreakfastActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is set to null before the cleanup, so a repeated unbind fails at the check above.
        this.target = null;

        target.searchImage = null;
        target.storeNameText = null;
        target.selectButton = null;

        // Removing the listeners drops their references to the activity.
        view2131230833.setOnClickListener(null);
        view2131230833 = null;

        view2131231498.setOnClickListener(null);
        view2131231498 = null;
    }
}

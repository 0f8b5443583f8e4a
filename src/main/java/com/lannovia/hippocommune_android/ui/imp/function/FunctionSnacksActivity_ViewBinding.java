/*
 * Binds FunctionSnacksActivity's single topLayout field to its view, and clears that field again
 * in unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches a given root.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FunctionSnacksActivity_ViewBinding implements Unbinder {
    private FunctionSnacksActivity target;

    @UiThread
    public FunctionSnacksActivity_ViewBinding(FunctionSnacksActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity's
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FunctionSnacksActivity_ViewBinding(FunctionSnacksActivity target, View source) {
        this.target = target;

        // Throws if the id is missing under source or is not a TopLayout.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_function_snacks, "field 'topLayout'", TopLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionSnacksActivity target = this.target;
        // unbind may be called only once; a second call fails here because target was nulled on
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
    }
}

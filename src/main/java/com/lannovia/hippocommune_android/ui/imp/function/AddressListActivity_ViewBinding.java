/*
 * Binds AddressListActivity to its content. The constructor finds the required TopLayout and
 * RecyclerView by id and stores them in the activity's fields. unbind sets both fields back to
 * null and can run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target) {
        // The one-argument form searches from the window's decor view, so the whole content
        // hierarchy is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source,
                R.id.top_layout_activity_address_list, "field 'topLayout'", TopLayout.class);
        // Each lookup fails when the view is missing or of the wrong type, and the message names
        // the field.
        target.addressRecycler = Utils.findRequiredViewAsType(source,
                R.id.recycler_activity_address_list, "field 'addressRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListActivity target = this.target;
        // Target is set to null on the first unbind, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLayout = null;
        target.addressRecycler = null;
    }
}

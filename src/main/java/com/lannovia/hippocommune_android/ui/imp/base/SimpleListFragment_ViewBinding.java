/*
 * Connects SimpleListFragment to its inflated layout. The constructor finds the required
 * SwipeRecyclerView and stores it in the fragment's swipeRecycler field, and unbind sets that
 * field back to null. A binding can be cleared only once.
 */
package com.lannovia.hippocommune_android.ui.imp.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;

public class SimpleListFragment_ViewBinding implements Unbinder {
    private SimpleListFragment target;

    @UiThread
    public SimpleListFragment_ViewBinding(SimpleListFragment target, View source) {
        this.target = target;

        // Fails when the id is missing or the view has another type, and the error message names
        // the field.
        target.swipeRecycler = Utils.findRequiredViewAsType(source,
                R.id.recycler_fragment_list, "field 'swipeRecycler'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleListFragment target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRecycler = null;
    }
}

/*
 * Assigns MyRentActivity's title bar and swipe list fields from views in its layout, looking each
 * up by id. It clears both fields on unbind, which may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyRentActivity_ViewBinding implements Unbinder {
    private MyRentActivity target;

    @UiThread
    public MyRentActivity_ViewBinding(MyRentActivity target) {
        // With only the activity given, lookups search its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRentActivity_ViewBinding(MyRentActivity target, View source) {
        this.target = target;

        // The required lookups throw when the id is missing or the view is not of the given type.
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
        target.rcRentList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcRentList'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken first, so a repeated call finds null and throws.
        MyRentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLayout = null;
        target.rcRentList = null;
    }
}

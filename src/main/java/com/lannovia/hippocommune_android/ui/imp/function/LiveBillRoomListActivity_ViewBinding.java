/*
 * Binds LiveBillRoomListActivity's top bar and recycler fields to views in the activity's layout,
 * and clears both fields on unbind. The ids used are the ones the activity's @BindView annotations
 * name.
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

public class LiveBillRoomListActivity_ViewBinding implements Unbinder {
    private LiveBillRoomListActivity target;

    @UiThread
    public LiveBillRoomListActivity_ViewBinding(LiveBillRoomListActivity target) {
        // Searches the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveBillRoomListActivity_ViewBinding(LiveBillRoomListActivity target, View source) {
        this.target = target;

        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_address_list, "field 'topLayout'", TopLayout.class);
        // The lookup throws if the recycler id is missing or the view is not a RecyclerView, so a
        // layout without it fails at bind time rather than later.
        target.addressRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_address_list, "field 'addressRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBillRoomListActivity target = this.target;
        // A second unbind fails here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topLayout = null;
        target.addressRecycler = null;
    }
}

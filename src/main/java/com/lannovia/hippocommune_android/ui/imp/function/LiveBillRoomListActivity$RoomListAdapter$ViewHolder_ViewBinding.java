/*
 * Binds a room-list row's tvName field to the text view inside that row's item view, and clears it
 * on unbind. No activity constructor exists, so the caller always passes the row view as source.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LiveBillRoomListActivity$RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveBillRoomListActivity.RoomListAdapter.ViewHolder target;

    @UiThread
    public LiveBillRoomListActivity$RoomListAdapter$ViewHolder_ViewBinding(LiveBillRoomListActivity.RoomListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the inflated row has no view with this id or it is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_industry_list, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBillRoomListActivity.RoomListAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}

/*
 * Binds tvName in a row of the other-bill room list to the text view in that row, and clears it
 * again on unbind. Only a constructor that takes the row view as source exists.
 */
package com.lannovia.hippocommune_android.ui.imp.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class LiveOtherBillRoomListActivity$RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveOtherBillRoomListActivity.RoomListAdapter.ViewHolder target;

    @UiThread
    public LiveOtherBillRoomListActivity$RoomListAdapter$ViewHolder_ViewBinding(LiveOtherBillRoomListActivity.RoomListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row view has no view with this id or it is not a TextView, naming tvName
        // in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name_item_industry_list, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveOtherBillRoomListActivity.RoomListAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}

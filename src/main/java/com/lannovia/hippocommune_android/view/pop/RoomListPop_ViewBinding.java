/*
 * Wires a RoomListPop to its layout. The constructor finds the title text and the room list under
 * a given root view, stores them into the pop's fields, and routes taps on the confirm and cancel
 * images to onConfirmClick and onCancelClick. unbind reverses this: it clears the pop's view
 * fields and detaches both listeners, and it can succeed only once per binding.
 */
package com.lannovia.hippocommune_android.view.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

/**
 * 房间选择的pop
 */

public class RoomListPop_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; its null value marks a cleared binding and makes a second unbind
     * throw.
     */
    private RoomListPop target;

    /**
     * Kept only so unbind can detach the listener, since the pop has no field for these images.
     */
    private View confirmView;
    private View cancelView;

    @UiThread
    public RoomListPop_ViewBinding(final RoomListPop target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source; the quoted text only names the
        // member in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_pop_room_list, "field 'tvTitle'", TextView.class);
        target.rcRoomList = Utils.findRequiredViewAsType(source, R.id.recycler_pop_room_list, "field 'rcRoomList'", RecyclerView.class);
        confirmView = Utils.findRequiredView(source, R.id.image_confirm_pop_room_list, "method 'onConfirmClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClick();
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.image_cancel_pop_room_list, "method 'onCancelClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomListPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcRoomList = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

/*
 * Wires a TimeListPop to a title text, a list, and confirm and cancel images, calling
 * onConfirmClick and onCancelClick on taps. unbind clears the two fields and both listeners, and
 * it can run only once. The ids it looks up are the same ones RoomListPop's binding uses, so this
 * pop's layout has to define those room-list ids.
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
 * 时间选择
 */

public class TimeListPop_ViewBinding implements Unbinder {
    private TimeListPop target;

    /**
     * Held only so unbind can detach the listeners; the pop keeps no reference to these images.
     */
    private View confirmView;
    private View cancelView;

    @UiThread
    public TimeListPop_ViewBinding(final TimeListPop target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_pop_room_list, "field 'tvTitle'", TextView.class);
        // Stored in rcRoomList, the same field name that RoomListPop receives.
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
        TimeListPop target = this.target;
        // A second unbind throws, since target is already null.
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

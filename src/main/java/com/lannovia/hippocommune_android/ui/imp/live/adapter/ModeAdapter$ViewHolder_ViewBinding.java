/*
 * Binds the item_mode text view of a ModeAdapter row and clears it on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ModeAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ModeAdapter.ViewHolder target;

    @UiThread
    public ModeAdapter$ViewHolder_ViewBinding(ModeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with the quoted field name when the row has no TextView under that id.
        target.item_mode = Utils.findRequiredViewAsType(source, R.id.item_mode, "field 'item_mode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeAdapter.ViewHolder target = this.target;
        // A repeat unbind throws, because the first call already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_mode = null;
    }
}

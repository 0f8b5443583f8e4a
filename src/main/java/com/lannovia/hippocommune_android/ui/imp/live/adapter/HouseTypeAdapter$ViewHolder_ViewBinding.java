/*
 * Binds the single item text view of a HouseTypeAdapter row and clears it on unbind.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class HouseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {

    private HouseTypeAdapter.ViewHolder target;

    @UiThread
    public HouseTypeAdapter$ViewHolder_ViewBinding(HouseTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Fails with the quoted field name if the row layout has no TextView under that id.
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseTypeAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
    }
}

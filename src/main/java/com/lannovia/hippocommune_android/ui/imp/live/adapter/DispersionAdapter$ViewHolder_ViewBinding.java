/*
 * Fills the five view fields of a DispersionAdapter row holder from the row's view and nulls them
 * again in unbind. Each field's id and type must match the row layout.
 */
package com.lannovia.hippocommune_android.ui.imp.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class DispersionAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DispersionAdapter.ViewHolder target;

    @UiThread
    public DispersionAdapter$ViewHolder_ViewBinding(DispersionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time with the quoted field name when its view is absent or not
        // of the stated class. A mismatch between layout and holder therefore shows up when the
        // first row is created, not later in onBindViewHolder.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DispersionAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views this holder kept.
        target.ivCover = null;
        target.tvProject = null;
        target.tvArea = null;
        target.tvPrice = null;
        target.recyclerLabel = null;
    }
}

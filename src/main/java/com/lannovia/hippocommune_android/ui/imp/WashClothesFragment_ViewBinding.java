/*
 * Fills the four view fields of WashClothesFragment from the given root view by id, checking that
 * each has the expected type. The quoted field name is used in the error when a view cannot be
 * found. unbind nulls those four fields and the saved target, so calling unbind a second time
 * throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class WashClothesFragment_ViewBinding implements Unbinder {
    private WashClothesFragment target;

    @UiThread
    public WashClothesFragment_ViewBinding(WashClothesFragment target, View source) {
        this.target = target;

        target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_fragment_wash, "field 'rootRelative'", RelativeLayout.class);
        target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_category_fragment_wash, "field 'categoryRecycler'", RecyclerView.class);
        target.clothesFragment = Utils.findRequiredViewAsType(source, R.id.frame_clothes_list_fragment_wash, "field 'clothesFragment'", FrameLayout.class);
        target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card_fragment_wash, "field 'totalCard'", TotalCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WashClothesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRelative = null;
        target.categoryRecycler = null;
        target.clothesFragment = null;
        target.totalCard = null;
    }
}

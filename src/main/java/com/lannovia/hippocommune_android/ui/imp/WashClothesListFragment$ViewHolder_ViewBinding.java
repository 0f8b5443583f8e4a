/*
 * Connects the eleven views of one clothes grid cell to the fields of
 * WashClothesListFragment.ViewHolder and releases them on unbind. The seven content views are
 * looked up and cast to their declared types. The four divider views are fetched as plain View
 * with findRequiredView, since their fields are declared as View. Every lookup is required, so the
 * item layout must contain all eleven ids. The binding is created through ButterKnife.bind in the
 * holder's constructor. unbind sets each field and target to null, and once target is null a
 * repeated unbind throws instead of clearing anything.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.shopping.AddAmountView;

public class WashClothesListFragment$ViewHolder_ViewBinding implements Unbinder {
    private WashClothesListFragment.ViewHolder target;

    @UiThread
    public WashClothesListFragment$ViewHolder_ViewBinding(WashClothesListFragment.ViewHolder target, View source) {
        this.target = target;

        target.containerRelative = Utils.findRequiredViewAsType(source, R.id.relative_container_item_clothes, "field 'containerRelative'", RelativeLayout.class);
        target.addFrame = Utils.findRequiredViewAsType(source, R.id.frame_add_amount_item_clothes, "field 'addFrame'", FrameLayout.class);
        target.messageLinear = Utils.findRequiredViewAsType(source, R.id.linear_name_and_price_item_clothes, "field 'messageLinear'", LinearLayout.class);
        target.addAmountView = Utils.findRequiredViewAsType(source, R.id.amount_item_clothes, "field 'addAmountView'", AddAmountView.class);
        target.clothesImage = Utils.findRequiredViewAsType(source, R.id.image_picture_item_clothes, "field 'clothesImage'", ImageView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_item_clothes, "field 'priceText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_item_clothes, "field 'nameText'", TextView.class);
        target.leftDivider = Utils.findRequiredView(source, R.id.left_margin, "field 'leftDivider'");
        target.rightDivider = Utils.findRequiredView(source, R.id.right_margin, "field 'rightDivider'");
        target.topDivider = Utils.findRequiredView(source, R.id.top_margin, "field 'topDivider'");
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_margin, "field 'bottomDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WashClothesListFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerRelative = null;
        target.addFrame = null;
        target.messageLinear = null;
        target.addAmountView = null;
        target.clothesImage = null;
        target.priceText = null;
        target.nameText = null;
        target.leftDivider = null;
        target.rightDivider = null;
        target.topDivider = null;
        target.bottomDivider = null;
    }
}

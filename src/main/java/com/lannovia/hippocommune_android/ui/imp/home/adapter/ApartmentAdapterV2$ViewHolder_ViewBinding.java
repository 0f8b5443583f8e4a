/*
 * Writes the views of one apartment list row, found in the row's root view, into that row holder's
 * fields. unbind nulls them again, and the binding's target field guards against unbinding twice.
 */
package com.lannovia.hippocommune_android.ui.imp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ApartmentAdapterV2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a repeated unbind throw IllegalStateException.
   */
  private ApartmentAdapterV2.ViewHolder target;

  @UiThread
  public ApartmentAdapterV2$ViewHolder_ViewBinding(ApartmentAdapterV2.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class in the row layout makes this lookup throw, naming
    // the field in the message.
    target.header_item = Utils.findRequiredViewAsType(source, R.id.header_item, "field 'header_item'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_style = Utils.findRequiredViewAsType(source, R.id.recycler_style, "field 'recycler_style'", RecyclerView.class);
    target.long_rent_price_range = Utils.findRequiredViewAsType(source, R.id.long_rent_price_range, "field 'long_rent_price_range'", TextView.class);
    target.short_rent_price_range = Utils.findRequiredViewAsType(source, R.id.short_rent_price_range, "field 'short_rent_price_range'", TextView.class);
    target.apartmentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_apartment, "field 'apartmentRecycler'", RecyclerView.class);
    target.linear_short_rent = Utils.findRequiredViewAsType(source, R.id.linear_short_rent, "field 'linear_short_rent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApartmentAdapterV2.ViewHolder target = this.target;
    // Checked before anything else is cleared, so a second call fails without touching the
    // holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_item = null;
    target.pic = null;
    target.tv_title = null;
    target.recycler_style = null;
    target.long_rent_price_range = null;
    target.short_rent_price_range = null;
    target.apartmentRecycler = null;
    target.linear_short_rent = null;
  }
}

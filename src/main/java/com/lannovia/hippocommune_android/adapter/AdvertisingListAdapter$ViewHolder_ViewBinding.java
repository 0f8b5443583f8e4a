/*
 * Binds the four view fields of an AdvertisingListAdapter.ViewHolder to their views in the
 * advertising list row layout, and nulls them on unbind. The constructor looks each id up under
 * the source view and casts it to the field's type. unbind can run only once: it clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class AdvertisingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvertisingListAdapter.ViewHolder target;

  @UiThread
  public AdvertisingListAdapter$ViewHolder_ViewBinding(AdvertisingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing under source, the lookup fails with an exception whose message names the
    // quoted field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_item_advertising_list, "field 'ivDisplay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_item_advertising_list, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.text_location_item_advertising_list, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivDisplay = null;
    target.tvTitle = null;
    target.tvLocation = null;
  }
}

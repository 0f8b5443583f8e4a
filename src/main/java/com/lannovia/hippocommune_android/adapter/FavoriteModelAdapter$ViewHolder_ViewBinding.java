/*
 * Connects the seven views of one favourite-model row to a FavoriteModelAdapter.ViewHolder. They
 * are the SwipeDeleteFrameLayout, the item area, the delete area, the image and three text views.
 * The constructor fills all seven fields from source, and unbind nulls them so the holder no
 * longer keeps those views.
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
import com.lannovia.hippocommune_android.view.SwipeDeleteFrameLayout;

public class FavoriteModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteModelAdapter.ViewHolder target;

  /**
   * Every id must exist in source with the stated type. The third argument names the field in the
   * error raised when one is missing.
   */
  @UiThread
  public FavoriteModelAdapter$ViewHolder_ViewBinding(FavoriteModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.flSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_layout_delete_item_favorite_model, "field 'flSwipe'", SwipeDeleteFrameLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.relative_item_favorite_model, "field 'rlItem'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete_item_favorite_model, "field 'rlDelete'", RelativeLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_item_favorite_model, "field 'ivDisplay'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_favorite_model, "field 'tvModelName'", TextView.class);
    target.tvModelMessage = Utils.findRequiredViewAsType(source, R.id.text_model_message_item_favorite_model, "field 'tvModelMessage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_favorite_model, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the method null this.target before clearing the
    // fields, so a repeated call throws at once.
    FavoriteModelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSwipe = null;
    target.rlItem = null;
    target.rlDelete = null;
    target.ivDisplay = null;
    target.tvModelName = null;
    target.tvModelMessage = null;
    target.tvPrice = null;
  }
}

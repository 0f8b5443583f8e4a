/*
 * Binds the three views of a CloseMoreViewHolder from its inflated layout and later releases them.
 * The constructor looks up each view by id and casts it to the field's type. unbind then clears
 * those fields and its own reference to the holder, so it can succeed only once per binding.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RoomListAdapter$CloseMoreViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.CloseMoreViewHolder target;

  @UiThread
  public RoomListAdapter$CloseMoreViewHolder_ViewBinding(RoomListAdapter.CloseMoreViewHolder target,
      View source) {
    this.target = target;

    // If an id is absent from the layout or the view has another type, this lookup throws, and the
    // quoted field name appears in the error message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_view_expand_more, "field 'llRoot'", LinearLayout.class);
    target.tvExpandMore = Utils.findRequiredViewAsType(source, R.id.text_more_view_expand_more, "field 'tvExpandMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.image_more_view_expand_more, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.CloseMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the exception above
    // instead of touching the holder again.
    this.target = null;

    target.llRoot = null;
    target.tvExpandMore = null;
    target.ivArrow = null;
  }
}

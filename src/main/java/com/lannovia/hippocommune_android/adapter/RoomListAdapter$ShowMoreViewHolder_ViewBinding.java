/*
 * Binds the expand-row views of a ShowMoreViewHolder, which uses the same layout ids as the
 * collapse row. The constructor resolves each id in the inflated view and assigns the field.
 * unbind clears the target, then the fields, so it works only once.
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

public class RoomListAdapter$ShowMoreViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.ShowMoreViewHolder target;

  @UiThread
  public RoomListAdapter$ShowMoreViewHolder_ViewBinding(RoomListAdapter.ShowMoreViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type makes this throw while the holder is built, naming
    // the field in the message.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_view_expand_more, "field 'llRoot'", LinearLayout.class);
    target.tvExpandMore = Utils.findRequiredViewAsType(source, R.id.text_more_view_expand_more, "field 'tvExpandMore'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.image_more_view_expand_more, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListAdapter.ShowMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns a second unbind into the exception above.
    this.target = null;

    target.llRoot = null;
    target.tvExpandMore = null;
    target.ivArrow = null;
  }
}

/*
 * Connects each view field of a FeedBackAdapter row holder to its widget in the row layout, and
 * clears those fields again on unbind. The constructor looks up every field by resource id and
 * expected type. unbind drops the holder reference before nulling the fields, so a second call
 * finds null and throws instead of clearing twice.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class FeedBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FeedBackAdapter.ViewHolder target;

  @UiThread
  public FeedBackAdapter$ViewHolder_ViewBinding(FeedBackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout lacking one of these ids, or holding a view of
    // another type, fails here rather than leaving a null field.
    target.feedback_item = Utils.findRequiredViewAsType(source, R.id.feedback_item, "field 'feedback_item'", RelativeLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", PFBoldTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", PFBoldTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", PFRegularTextView.class);
    target.tv_no_reply = Utils.findRequiredViewAsType(source, R.id.tv_no_reply, "field 'tv_no_reply'", PFRegularTextView.class);
    target.replyRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_reply, "field 'replyRecycler'", RecyclerView.class);
    target.relative_bottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'relative_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapter.ViewHolder target = this.target;
    // Guards against double unbind; after the first call this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedback_item = null;
    target.tv_type = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_no_reply = null;
    target.replyRecycler = null;
    target.relative_bottom = null;
  }
}

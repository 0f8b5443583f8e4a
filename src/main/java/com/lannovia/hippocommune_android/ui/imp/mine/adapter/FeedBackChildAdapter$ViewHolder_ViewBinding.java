/*
 * Connects each view field of a FeedBackChildAdapter reply row holder to its widget, and clears
 * them on unbind. The constructor resolves every field by resource id and type; unbind nulls the
 * stored holder first, so a second call throws.
 */
package com.lannovia.hippocommune_android.ui.imp.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;

public class FeedBackChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind fail.
   */
  private FeedBackChildAdapter.ViewHolder target;

  @UiThread
  public FeedBackChildAdapter$ViewHolder_ViewBinding(FeedBackChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails here instead of leaving the
    // field null.
    target.relative_item = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'relative_item'", RelativeLayout.class);
    target.tv_reply_type = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tv_reply_type'", PFRegularTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", PFBoldTextView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", PFRegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relative_item = null;
    target.tv_reply_type = null;
    target.tv_content = null;
    target.tv_reply_time = null;
  }
}

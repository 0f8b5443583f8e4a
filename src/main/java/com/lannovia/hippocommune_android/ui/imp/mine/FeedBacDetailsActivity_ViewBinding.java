/*
 * Connects FeedBacDetailsActivity's six view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root. Each lookup fails with an error naming the field if the id is
 * missing or the view has the wrong type.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFBoldTextView;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FeedBacDetailsActivity_ViewBinding implements Unbinder {
  private FeedBacDetailsActivity target;

  @UiThread
  public FeedBacDetailsActivity_ViewBinding(FeedBacDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBacDetailsActivity_ViewBinding(FeedBacDetailsActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_feedback_details, "field 'topLayout'", TopLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", PFBoldTextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", PFBoldTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", PFRegularTextView.class);
    target.tv_no_reply = Utils.findRequiredViewAsType(source, R.id.tv_no_reply, "field 'tv_no_reply'", PFRegularTextView.class);
    target.replyRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_reply, "field 'replyRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBacDetailsActivity target = this.target;
    // Only the first unbind succeeds, because target is cleared at once, so a second call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.topLayout = null;
    target.tv_type = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_no_reply = null;
    target.replyRecycler = null;
  }
}

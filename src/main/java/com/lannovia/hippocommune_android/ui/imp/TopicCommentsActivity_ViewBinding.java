/*
 * Connects TopicCommentsActivity to its layout. The constructor finds five required views by id
 * and stores them in the activity's fields. It then wires clicks on the commit frame to
 * onCommitClick. unbind reverses this by clearing the activity's fields and the listener. A
 * binding can be unbound only once, because the cleared target marks it as spent.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

public class TopicCommentsActivity_ViewBinding implements Unbinder {
  private TopicCommentsActivity target;

  /**
   * Holds the commit frame so unbind can detach its click listener, whose anonymous class captures
   * the activity.
   */
  private View view7f090297;

  @UiThread
  public TopicCommentsActivity_ViewBinding(TopicCommentsActivity target) {
    // With no source view given, lookups search the whole window from its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicCommentsActivity_ViewBinding(final TopicCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type. A broken layout therefore fails here, at bind time, not later as a null field.
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_topic_comments, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_topic_comments, "field 'topLayout'", TopLayout.class);
    target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_activity_topic_comments, "field 'commentsRecycler'", RecyclerView.class);
    target.commentsRelative = Utils.findRequiredViewAsType(source, R.id.relative_comments_activity_topic_details, "field 'commentsRelative'", RelativeLayout.class);
    target.createCommentsEdit = Utils.findRequiredViewAsType(source, R.id.edit_create_comments_activity_topic_comments, "field 'createCommentsEdit'", PFRegularEditText.class);
    view = Utils.findRequiredView(source, R.id.frame_commit_comments_activity_topic_comments, "method 'onCommitClick'");
    view7f090297 = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a fast double tap calls onCommitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicCommentsActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.commentsRecycler = null;
    target.commentsRelative = null;
    target.createCommentsEdit = null;

    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}

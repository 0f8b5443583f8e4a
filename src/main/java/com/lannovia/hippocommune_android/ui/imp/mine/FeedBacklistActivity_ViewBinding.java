/*
 * Connects FeedBacklistActivity's top bar and swipe list fields to views in its layout, searching
 * the activity window's decor view by default, and nulls them on unbind. A missing id or a wrong
 * view type fails at bind time with the field's name in the error.
 */
package com.lannovia.hippocommune_android.ui.imp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class FeedBacklistActivity_ViewBinding implements Unbinder {
  private FeedBacklistActivity target;

  @UiThread
  public FeedBacklistActivity_ViewBinding(FeedBacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBacklistActivity_ViewBinding(FeedBacklistActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_feedback_list, "field 'topLayout'", TopLayout.class);
    target.feedBackRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_feedback, "field 'feedBackRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBacklistActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.feedBackRecycler = null;
  }
}

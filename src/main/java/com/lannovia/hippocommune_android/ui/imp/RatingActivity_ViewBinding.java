/*
 * Binds the rating screen's top layout, rating view and content field into the activity, and
 * routes taps on the commit text to onCommitClick. A missing view makes the constructor throw.
 * unbind clears the fields and the listener, and it fails if called twice.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.RatingView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  private View view2131231987;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    // Uses the decor view so that the lookups search the activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_rating, "field 'topLayout'", TopLayout.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_view_activity_rating, "field 'ratingView'", RatingView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_content_activity_rating, "field 'contentEdit'", EditText.class);
    // The commit view is only a click target, so no activity field receives it. It is kept here
    // only so that unbind can reach it.
    view2131231987 = Utils.findRequiredView(source, R.id.text_commit_activity_rating, "method 'onCommitClick'");
    view2131231987.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.ratingView = null;
    target.contentEdit = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    view2131231987.setOnClickListener(null);
    view2131231987 = null;
  }
}

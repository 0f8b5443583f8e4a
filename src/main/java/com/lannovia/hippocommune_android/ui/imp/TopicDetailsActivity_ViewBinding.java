/*
 * Binds TopicDetailsActivity to its layout. Twelve required views go into the activity's fields.
 * Three clickable regions forward clicks to onCommentsClick, onCollectionClick and onThumbClick.
 * Each clickable view is also kept in a field here so unbind can remove its listener, and unbind
 * then nulls the activity's view fields. The binding is single-use: unbind clears target first,
 * and a repeat call throws.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  private TopicDetailsActivity target;

  /**
   * view7f09024e, view7f090243 and view7f090247 hold the comments, collect and thumb regions; only
   * unbind reads them after construction.
   */
  private View view7f09024e;

  private View view7f090243;

  private View view7f090247;

  @UiThread
  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    // Falls back to the window's decor view as the search root, so setContentView must already
    // have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws an exception naming the field when the id is absent or
    // the view is of another type. A layout change that drops one of these ids breaks the screen
    // at bind time rather than later with a null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_topic_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_topic_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.image_cover_activity_top_details, "field 'coverImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_topic_title_activity_topic_details, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_topic_content_activity_topic_details, "field 'contentText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.image_head_activity_topic_details, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_activity_topic_details, "field 'nameText'", TextView.class);
    target.commentsCountText = Utils.findRequiredViewAsType(source, R.id.text_comments_activity_topic_details, "field 'commentsCountText'", TextView.class);
    target.collectCountText = Utils.findRequiredViewAsType(source, R.id.text_collect_activity_topic_details, "field 'collectCountText'", TextView.class);
    target.collectionImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_activity_topic_details, "field 'collectionImage'", ImageView.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_activity_topic_details, "field 'thumbImage'", ImageView.class);
    target.thumbCountText = Utils.findRequiredViewAsType(source, R.id.text_thumb_activity_topic_details, "field 'thumbCountText'", TextView.class);
    // The local view is reused for each click target. It is stored in its own field right after
    // lookup because the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.relative_comments_activity_topic_details, "method 'onCommentsClick'");
    view7f09024e = view;
    // Clicks go through debouncing listeners, so a rapid double tap on any of the three regions
    // reaches the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_collect_activity_topic_details, "method 'onCollectionClick'");
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_thumb_activity_topic_details, "method 'onThumbClick'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so even if a later step fails the binding
    // stays marked as spent.
    this.target = null;

    target.topLayout = null;
    target.mSwipe = null;
    target.coverImage = null;
    target.titleText = null;
    target.contentText = null;
    target.headImage = null;
    target.nameText = null;
    target.commentsCountText = null;
    target.collectCountText = null;
    target.collectionImage = null;
    target.thumbImage = null;
    target.thumbCountText = null;

    // Listeners are removed because each anonymous listener holds the activity. Left in place,
    // they would keep the activity reachable from any view that outlives it.
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}

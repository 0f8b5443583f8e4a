/*
 * Looks up the publish-topic screen's views, stores them in the activity's fields, and sends taps
 * on the cover image to onAddCoverClick. The constructor must run after the activity's content
 * view is set, because each required lookup throws when its ID is missing from the source view.
 * unbind reverses both steps. A second unbind call fails instead of running again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularEditText;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  private PublishTopicActivity target;

  /**
   * Holds the cover image view so that unbind can remove the click listener set on it.
   */
  private View view2131231301;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // An activity binds against its window's decor view, which contains the whole hierarchy set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTopicActivity_ViewBinding(final PublishTopicActivity target, View source) {
    this.target = target;

    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.relative_root_activity_publish_topic, "field 'rootRelative'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_publish_topic, "field 'topLayout'", TopLayout.class);
    target.topicTitleEdit = Utils.findRequiredViewAsType(source, R.id.edit_topic_title_activity_publish_topic, "field 'topicTitleEdit'", PFRegularEditText.class);
    target.topicContentEdit = Utils.findRequiredViewAsType(source, R.id.edit_topic_content_activity_publish_topic, "field 'topicContentEdit'", PFRegularEditText.class);
    target.topicCoverHintLinear = Utils.findRequiredViewAsType(source, R.id.linear_hint_topic_cover_activity_publish_topic, "field 'topicCoverHintLinear'", LinearLayout.class);
    // One lookup serves both the topicCoverImage field and the click handler. castView then checks
    // that the view is an ImageView.
    view2131231301 = Utils.findRequiredView(source, R.id.image_topic_cover_activity_publish_topic, "field 'topicCoverImage' and method 'onAddCoverClick'");
    target.topicCoverImage = Utils.castView(view2131231301, R.id.image_topic_cover_activity_publish_topic, "field 'topicCoverImage'", ImageView.class);
    // The anonymous listener captures target. If unbind did not remove it, the view would keep the
    // activity reachable.
    view2131231301.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCoverClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before anything else, a second unbind call fails at the check
    // above.
    this.target = null;

    target.rootRelative = null;
    target.topLayout = null;
    target.topicTitleEdit = null;
    target.topicContentEdit = null;
    target.topicCoverHintLinear = null;
    target.topicCoverImage = null;

    view2131231301.setOnClickListener(null);
    view2131231301 = null;
  }
}

/*
 * Connects the holder of a published-topic row to its views. The constructor looks up fourteen
 * child views by id in the row's root and stores them in the holder's fields; unbind() releases
 * them. Unlike the all-topics binding, there is no avatar or nickname view. Every id except the
 * shared relative_topic_item must come from item_my_published_topic_list, which TopicAdapter
 * inflates only for TYPE_PUBLISHED. The holder is kept in a field between construction and
 * unbind(), so unbind() can succeed only once.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopicAdapter$MineViewHolder_ViewBinding implements Unbinder {
  /**
   * Filled by the constructor and nulled by unbind(); the null is what makes a second unbind()
   * fail.
   */
  private TopicAdapter.MineViewHolder target;

  /**
   * Each lookup finds the id in source and casts it to the given class. It throws an
   * IllegalStateException that names the field if the view is missing or of another type, so an
   * edit to the published-topic layout that removes or retypes one of these views fails when the
   * holder is created.
   */
  @UiThread
  public TopicAdapter$MineViewHolder_ViewBinding(TopicAdapter.MineViewHolder target,
      View source) {
    this.target = target;

    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_topic_item, "field 'itemRelative'", RelativeLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date_item_my_published_topic_list, "field 'dateText'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.image_topic_primary_item_my_published_topic_list, "field 'coverImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_topic_title_item_my_published_topic_list, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_topic_content_item_my_published_topic_list, "field 'contentText'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.text_views_count_item_my_published_topic_list, "field 'viewCount'", TextView.class);
    target.commentsRelative = Utils.findRequiredViewAsType(source, R.id.relative_comments_item_my_published_topic_list, "field 'commentsRelative'", RelativeLayout.class);
    target.collectionRelative = Utils.findRequiredViewAsType(source, R.id.relative_collect_item_my_published_topic_list, "field 'collectionRelative'", RelativeLayout.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_item_my_published_topic_list, "field 'collectImage'", ImageView.class);
    target.thumbRelative = Utils.findRequiredViewAsType(source, R.id.relative_thumb_item_my_published_topic_list, "field 'thumbRelative'", RelativeLayout.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_item_my_published_topic_list, "field 'thumbImage'", ImageView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.text_comments_item_my_published_topic_list, "field 'commentsCount'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.text_collect_item_my_published_topic_list, "field 'collectionCount'", TextView.class);
    target.thumbCount = Utils.findRequiredViewAsType(source, R.id.text_thumb_item_my_published_topic_list, "field 'thumbCount'", TextView.class);
  }

  /**
   * Clearing this.target first means a second call throws at the null check. The field resets that
   * follow let the holder drop its row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.MineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.dateText = null;
    target.coverImage = null;
    target.titleText = null;
    target.contentText = null;
    target.viewCount = null;
    target.commentsRelative = null;
    target.collectionRelative = null;
    target.collectImage = null;
    target.thumbRelative = null;
    target.thumbImage = null;
    target.commentsCount = null;
    target.collectionCount = null;
    target.thumbCount = null;
  }
}

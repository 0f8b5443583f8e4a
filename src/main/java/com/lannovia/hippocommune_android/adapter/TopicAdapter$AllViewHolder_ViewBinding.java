/*
 * Connects the holder of an all-topics row to its views. The constructor looks up sixteen child
 * views by id in the row's root view and stores each one in the matching holder field. unbind()
 * drops those references again. The binding keeps the holder in its own field between the two
 * calls, so unbind() can succeed only once per construction. The lookups need a layout that
 * contains every one of these ids, which is item_topic_list; TopicAdapter inflates it for every
 * type except TYPE_PUBLISHED.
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

public class TopicAdapter$AllViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind() sets it to null, and that null is how a
   * second unbind() is detected.
   */
  private TopicAdapter.AllViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view it finds to the given class. If the
   * id is absent or the view has another type, it stops with an IllegalStateException that names
   * the field. So a layout change that drops or retypes any of these views fails here, when the
   * holder is built, rather than later in onBindViewHolder.
   */
  @UiThread
  public TopicAdapter$AllViewHolder_ViewBinding(TopicAdapter.AllViewHolder target, View source) {
    this.target = target;

    target.itemRelative = Utils.findRequiredViewAsType(source, R.id.relative_topic_item, "field 'itemRelative'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.image_head_item_topic_list, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.text_name_item_topic_list, "field 'nameText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.text_date_item_topic_list, "field 'dateText'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.image_topic_primary_item_topic_list, "field 'coverImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_topic_title_item_topic_list, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_topic_content_item_topic_list, "field 'contentText'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.text_views_count_item_topic_list, "field 'viewCount'", TextView.class);
    target.commentsRelative = Utils.findRequiredViewAsType(source, R.id.relative_comments_item_topic_list, "field 'commentsRelative'", RelativeLayout.class);
    target.collectionRelative = Utils.findRequiredViewAsType(source, R.id.relative_collect_item_topic_list, "field 'collectionRelative'", RelativeLayout.class);
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_item_topic_list, "field 'collectImage'", ImageView.class);
    target.thumbRelative = Utils.findRequiredViewAsType(source, R.id.relative_thumb_item_topic_list, "field 'thumbRelative'", RelativeLayout.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_item_topic_list, "field 'thumbImage'", ImageView.class);
    target.commentsCount = Utils.findRequiredViewAsType(source, R.id.text_comments_item_topic_list, "field 'commentsCount'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.text_collect_item_topic_list, "field 'collectionCount'", TextView.class);
    target.thumbCount = Utils.findRequiredViewAsType(source, R.id.text_thumb_item_topic_list, "field 'thumbCount'", TextView.class);
  }

  /**
   * this.target is cleared before the fields, so a repeated call hits the null check and throws
   * instead of running twice. Afterwards the holder no longer keeps references to its row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.AllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRelative = null;
    target.headImage = null;
    target.nameText = null;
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

/*
 * Looks up every view a project model card uses and stores each in the holder's matching field.
 * Unbind sets them all back to null. The constructor runs with the card's inflated view, and the
 * holder reads the root's layout params right after this, so those fields must already be filled
 * by then. Unbind clears its own target first, so calling it twice throws an
 * IllegalStateException.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectListModelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectListModelListAdapter.ViewHolder target;

  @UiThread
  public ProjectListModelListAdapter$ViewHolder_ViewBinding(
      ProjectListModelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // rlRoot must be found here: the holder reads its margin params straight after binding, and
    // the adapter later sets margins and the click listener on it.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_project_list_content_model_item, "field 'rlRoot'", RelativeLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.linear_simple_message_item_project_list_content_model_item, "field 'llMessage'", LinearLayout.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_item_project_list_content_model_item, "field 'ivDisplay'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_project_list_content_model_item, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_item_project_list_content_model_item, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListModelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.llMessage = null;
    target.ivDisplay = null;
    target.tvPrice = null;
    target.tvArea = null;
  }
}

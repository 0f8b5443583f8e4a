/*
 * Connects UserMessageAdapter's row holder to the title, time and content text views of a message
 * row. The constructor looks each view up by id and fails with an IllegalStateException if one is
 * missing or of another type. unbind() clears the references.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class UserMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMessageAdapter.ViewHolder target;

  @UiThread
  public UserMessageAdapter$ViewHolder_ViewBinding(UserMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_item_manager_message, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_item_manager_message, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_item_manager_message, "field 'tvContent'", TextView.class);
  }

  /**
   * Nulls this.target first, so a second unbind() throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}

/*
 * Looks up the title, time, content and pay-button views of one user message row and stores them
 * in a MyUserMessageAdapter.ViewHolder; unbind clears them. The first three ids are the same ones
 * the manager message row binds, so both row layouts must define them. Each lookup fails with an
 * exception naming the field when a view is missing or has another type, and a second unbind
 * throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class MyUserMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyUserMessageAdapter.ViewHolder target;

  @UiThread
  public MyUserMessageAdapter$ViewHolder_ViewBinding(MyUserMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_item_manager_message, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.text_time_item_manager_message, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.text_content_item_manager_message, "field 'tvContent'", TextView.class);
    target.bt_pay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.bt_pay = null;
  }
}

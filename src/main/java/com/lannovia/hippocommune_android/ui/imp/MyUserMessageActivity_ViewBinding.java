/*
 * Connects MyUserMessageActivity's header, its SwipeRecyclerView message list and a RelativeLayout
 * to the views in its window, then drops those references on unbind. A missing id or a wrong view
 * type makes the lookup throw an IllegalStateException whose message quotes the field description.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.SwipeRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyUserMessageActivity_ViewBinding implements Unbinder {
  private MyUserMessageActivity target;

  @UiThread
  public MyUserMessageActivity_ViewBinding(MyUserMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserMessageActivity_ViewBinding(MyUserMessageActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_list, "field 'topLayout'", TopLayout.class);
    target.rcMessageList = Utils.findRequiredViewAsType(source, R.id.recycler_activity_list, "field 'rcMessageList'", SwipeRecyclerView.class);
    // The RelativeLayout is found under the id view, so the layout must give that id to a
    // RelativeLayout or the typed lookup fails.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.view, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserMessageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.rcMessageList = null;
    target.relativeLayout = null;
  }
}

/*
 * Binds the two views MyLiveCircleActivity needs into the activity's fields: its TopLayout header
 * and the FrameLayout that hosts its fragment. Unbinding clears them again. Both lookups are
 * required, so a layout without either id makes construction throw rather than leave a null field.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class MyLiveCircleActivity_ViewBinding implements Unbinder {
  private MyLiveCircleActivity target;

  @UiThread
  public MyLiveCircleActivity_ViewBinding(MyLiveCircleActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLiveCircleActivity_ViewBinding(MyLiveCircleActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_my_live_circle, "field 'topLayout'", TopLayout.class);
    target.liveCircleFrame = Utils.findRequiredViewAsType(source, R.id.frame_fragment_activity_my_live_circle, "field 'liveCircleFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLiveCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.liveCircleFrame = null;
  }
}

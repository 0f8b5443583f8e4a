/*
 * Binds the three text views of a TrafficView by id and clears them on unbind; no listeners are
 * involved.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TrafficView_ViewBinding implements Unbinder {
  private TrafficView target;

  @UiThread
  public TrafficView_ViewBinding(TrafficView target) {
    // The one-argument form searches the view's own children.
    this(target, target);
  }

  @UiThread
  public TrafficView_ViewBinding(TrafficView target, View source) {
    this.target = target;

    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.text_route_view_traffic, "field 'tvRoute'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.text_type_view_traffic, "field 'tvType'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.text_description_view_traffic, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficView target = this.target;
    // Throws if unbind already ran, so the fields are released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoute = null;
    target.tvType = null;
    target.tvDescription = null;
  }
}

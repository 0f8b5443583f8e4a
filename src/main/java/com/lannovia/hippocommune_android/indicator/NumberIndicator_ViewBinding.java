/*
 * Binds and clears NumberIndicator's two text fields. The constructor looks up each required view
 * by id inside the source view and casts it to TextView, and unbind nulls both fields and drops
 * the target. The one-argument constructor uses the indicator itself as the view to search.
 */
package com.lannovia.hippocommune_android.indicator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class NumberIndicator_ViewBinding implements Unbinder {
  private NumberIndicator target;

  @UiThread
  public NumberIndicator_ViewBinding(NumberIndicator target) {
    this(target, target);
  }

  @UiThread
  public NumberIndicator_ViewBinding(NumberIndicator target, View source) {
    this.target = target;

    target.currentPositionText = Utils.findRequiredViewAsType(source, R.id.text_current_position, "field 'currentPositionText'", TextView.class);
    target.totalCountText = Utils.findRequiredViewAsType(source, R.id.text_total_count, "field 'totalCountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberIndicator target = this.target;
    // Only the first unbind succeeds; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPositionText = null;
    target.totalCountText = null;
  }
}

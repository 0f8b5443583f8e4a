/*
 * Binds ProjectIntroduceFragment to a view tree passed in by the caller, filling four fields and
 * sending debounced clicks on the map location row to onMapClick. There is no activity-style
 * constructor, so the source must be the fragment's inflated root. unbind clears the fields and
 * the map listener, once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectIntroduceFragment_ViewBinding implements Unbinder {
  private ProjectIntroduceFragment target;

  /**
   * Kept only so unbind can remove the map row's listener; the fragment has no field for it.
   */
  private View mapView;

  @UiThread
  public ProjectIntroduceFragment_ViewBinding(final ProjectIntroduceFragment target, View source) {
    this.target = target;

    View view;
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_project_introduce, "field 'rootScroll'", NestedScrollView.class);
    target.surroundingInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_surrounding_fragment_project_introduce, "field 'surroundingInfoLinear'", LinearLayout.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.text_simple_description_fragment_project_introduce, "field 'descriptionText'", TextView.class);
    target.mapCardText = Utils.findRequiredViewAsType(source, R.id.text_map_card_fragment_project_introduce, "field 'mapCardText'", TextView.class);
    // A missing map row id throws here with a message naming onMapClick.
    view = Utils.findRequiredView(source, R.id.relative_map_location_fragment_project_introduce, "method 'onMapClick'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectIntroduceFragment target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootScroll = null;
    target.surroundingInfoLinear = null;
    target.descriptionText = null;
    target.mapCardText = null;

    // The listener captures the fragment, so it is detached before the view reference is dropped.
    mapView.setOnClickListener(null);
    mapView = null;
  }
}

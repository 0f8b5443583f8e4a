/*
 * Connects a TopLayout to its inflated children. The constructor looks up each required view by
 * id, casts it and writes it into the layout's package-visible fields. It also attaches debounced
 * click listeners to the menu and navigation frames, which call onMenuClick and onNavigationClick.
 * unbind reverses this exactly once, clearing the fields and both listeners. A missing id or wrong
 * view type fails during construction, with the field description passed to Utils in the message.
 */
package com.lannovia.hippocommune_android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class TopLayout_ViewBinding implements Unbinder {
  private TopLayout target;

  /**
   * Held separately so unbind can detach the listener after the target's fields are cleared.
   */
  private View view2131231141;

  private View view2131231142;

  @UiThread
  public TopLayout_ViewBinding(TopLayout target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public TopLayout_ViewBinding(final TopLayout target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_view_top_layout, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.frame_menu_view_top_layout, "field 'flMenu' and method 'onMenuClick'");
    target.flMenu = Utils.castView(view, R.id.frame_menu_view_top_layout, "field 'flMenu'", FrameLayout.class);
    view2131231141 = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a fast double tap
    // reaches onMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_navigation_view_top_layout, "field 'flNavigation' and method 'onNavigationClick'");
    target.flNavigation = Utils.castView(view, R.id.frame_navigation_view_top_layout, "field 'flNavigation'", FrameLayout.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationClick();
      }
    });
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.image_navigation_view_top_layout, "field 'ivNavigation'", ImageView.class);
    target.ivArrowBack = Utils.findRequiredViewAsType(source, R.id.arrow_back_navigation_view_top_layout, "field 'ivArrowBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.close_navigation_view_top_layout, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title_view_top_layout, "field 'tvTitle'", TextView.class);
    target.titleTabSelect = Utils.findRequiredViewAsType(source, R.id.tab_select_title_view_top_layout, "field 'titleTabSelect'", TabSelectButton.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.image_menu_view_top_layout, "field 'ivMenu'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.text_menu_view_top_layout, "field 'tvMenu'", TextView.class);
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.text_divider_bottom_view_top_layout, "field 'tvDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLayout target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.flMenu = null;
    target.flNavigation = null;
    target.ivNavigation = null;
    target.ivArrowBack = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.titleTabSelect = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.tvDivider = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the target.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
  }
}

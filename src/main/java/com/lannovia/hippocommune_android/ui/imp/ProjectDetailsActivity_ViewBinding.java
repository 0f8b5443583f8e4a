/*
 * Binds ProjectDetailsActivity to its layout. The constructor fills fifteen activity fields with
 * views found by id and wires two debounced click handlers: the appointment text calls
 * onMakeAppointment and the share image calls onShareClick. The appointment view is both a field
 * and a click target, so it is looked up once, cast separately and kept for unbind. unbind
 * reverses all of this once, nulling the fields and removing both listeners.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private ProjectDetailsActivity target;

  /**
   * appointmentView and shareView are retained only so unbind can detach their listeners.
   */
  private View appointmentView;

  private View shareView;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.activity_project_detail, "field 'rlRoot'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_project_detail, "field 'topLayout'", TopLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_project_details, "field 'swipe'", SwipeRefreshLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root_activity_project_detail, "field 'scrollRoot'", NestedParentScrollView.class);
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.view_pager_activity_project_detail, "field 'vpDisplay'", AutoScrollHorizontalViewPager.class);
    target.displayIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_display_card_activity_project_details, "field 'displayIndicator'", PointIndicator.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.text_project_name_activity_project_detail, "field 'tvProjectName'", TextView.class);
    target.tvProjectLocation = Utils.findRequiredViewAsType(source, R.id.text_location_activity_project_detail, "field 'tvProjectLocation'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_message_activity_project_detail, "field 'tabLayout'", TabLayout.class);
    target.vpMessageFragment = Utils.findRequiredViewAsType(source, R.id.view_pager_tab_activity_project_detail, "field 'vpMessageFragment'", ViewPager.class);
    // One lookup serves both the commitText field and the onMakeAppointment handler, and the
    // message names both, so a missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.text_appointment_activity_project_detail, "field 'commitText' and method 'onMakeAppointment'");
    // castView checks the already-found view against TextView and throws IllegalStateException on
    // a mismatch, without searching the tree again.
    target.commitText = Utils.castView(view, R.id.text_appointment_activity_project_detail, "field 'commitText'", TextView.class);
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakeAppointment();
      }
    });
    target.commitDividerText = Utils.findRequiredViewAsType(source, R.id.text_divider_above_appointment_activity_project_detail, "field 'commitDividerText'", TextView.class);
    target.tabDividerText = Utils.findRequiredViewAsType(source, R.id.text_divider_below_tab_message_activity_project_detail, "field 'tabDividerText'", TextView.class);
    // These two are bound as plain View with no cast, so any view type at those ids is accepted.
    target.modelIndicator = Utils.findRequiredView(source, R.id.indicator_tab_model_activity_project_details, "field 'modelIndicator'");
    target.introduceIndicator = Utils.findRequiredView(source, R.id.indicator_tab_introduce_activity_project_details, "field 'introduceIndicator'");
    // Bound only for its click; the activity keeps no field for the share image.
    view = Utils.findRequiredView(source, R.id.image_share_activity_project_detail, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.topLayout = null;
    target.swipe = null;
    target.scrollRoot = null;
    target.vpDisplay = null;
    target.displayIndicator = null;
    target.tvProjectName = null;
    target.tvProjectLocation = null;
    target.tabLayout = null;
    target.vpMessageFragment = null;
    target.commitText = null;
    target.commitDividerText = null;
    target.tabDividerText = null;
    target.modelIndicator = null;
    target.introduceIndicator = null;

    // Listeners capture the activity, so they are detached before the retained views are released.
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

/*
 * Binds the apartment fragment's layout into its fields and wires four click handlers. The views
 * come from the root view passed in: the refresh and scroll containers, the status and search
 * bars, the function list, the display pager with its indicator, the message card with its
 * vertical pager, and the recommendation frame. Each click goes through a debouncing listener to a
 * fragment method. unbind clears every field and listener and throws if it is called again.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedParentScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.indicator.PointIndicator;
import com.lannovia.hippocommune_android.view.AutoScrollHorizontalViewPager;
import com.lannovia.hippocommune_android.view.AutoScrollVerticalViewPager;
import com.lannovia.hippocommune_android.view.FunctionSimpleListView;

public class ApartmentFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that marks the binding as spent.
   */
  private ApartmentFragment target;

  /**
   * The four views below hold click listeners, and they are kept only so unbind can detach them.
   */
  private View view2131231707;

  private View view2131231745;

  private View view2131231712;

  private View view2131231961;

  /**
   * Only this constructor exists, so the caller must pass the fragment's inflated root as source.
   */
  @UiThread
  public ApartmentFragment_ViewBinding(final ApartmentFragment target, View source) {
    // The target is stored before lookups, while the listeners capture the final parameter and not
    // this field.
    this.target = target;

    View view;
    // Every findRequired lookup throws if the ID is absent or the view has a different type, so a
    // layout change that drops a view fails here at bind time.
    target.swipeRoot = Utils.findRequiredViewAsType(source, R.id.swipe_fragment_apartment, "field 'swipeRoot'", SwipeRefreshLayout.class);
    target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_fragment_apartment, "field 'scrollRoot'", NestedParentScrollView.class);
    target.rlInsiderRoot = Utils.findRequiredViewAsType(source, R.id.relative_scroll_insider_fragment_apartment, "field 'rlInsiderRoot'", RelativeLayout.class);
    // The status bar is stored as a field and is also the view that triggers onStatusClick.
    view = Utils.findRequiredView(source, R.id.relative_log_and_user_status_fragment_apartment, "field 'rlStatus' and method 'onStatusClick'");
    target.rlStatus = Utils.castView(view, R.id.relative_log_and_user_status_fragment_apartment, "field 'rlStatus'", RelativeLayout.class);
    view2131231707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusClick();
      }
    });
    target.ivLogStatus = Utils.findRequiredViewAsType(source, R.id.image_log_status_fragment_apartment, "field 'ivLogStatus'", ImageView.class);
    target.ivUserStatus = Utils.findRequiredViewAsType(source, R.id.image_user_status_fragment_apartment, "field 'ivUserStatus'", ImageView.class);
    // The search bar is bound the same way: it is stored in rlSearch and routes clicks to
    // onSearchClick.
    view = Utils.findRequiredView(source, R.id.relative_search_fragment_apartment, "field 'rlSearch' and method 'onSearchClick'");
    target.rlSearch = Utils.castView(view, R.id.relative_search_fragment_apartment, "field 'rlSearch'", RelativeLayout.class);
    view2131231745 = view;
    // Debouncing drops a click that follows one already handled too closely, so a double tap does
    // not open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    // msgImg is looked up by the search image ID.
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.image_search_fragment_apartment, "field 'msgImg'", ImageView.class);
    target.viewFunctionList = Utils.findRequiredViewAsType(source, R.id.function_list_card_fragment_apartment, "field 'viewFunctionList'", FunctionSimpleListView.class);
    target.vpDisplay = Utils.findRequiredViewAsType(source, R.id.view_pager_display_card_fragment_apartment, "field 'vpDisplay'", AutoScrollHorizontalViewPager.class);
    target.displayIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_display_card_fragment_apartment, "field 'displayIndicator'", PointIndicator.class);
    // The message card gets both a field and the onMessageClick handler. The vertical pager inside
    // it is bound separately below.
    view = Utils.findRequiredView(source, R.id.relative_message_card_fragment_apartment, "field 'rlMessage' and method 'onMessageClick'");
    target.rlMessage = Utils.castView(view, R.id.relative_message_card_fragment_apartment, "field 'rlMessage'", RelativeLayout.class);
    view2131231712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.view_pager_message_fragment_apartment, "field 'vpMessage'", AutoScrollVerticalViewPager.class);
    target.ivCallMessage = Utils.findRequiredViewAsType(source, R.id.image_call_service_card_fragment_apartment, "field 'ivCallMessage'", ImageView.class);
    // imageNoticexiaoxi is typed as a TextView even though its ID begins with image.
    target.imageNoticexiaoxi = Utils.findRequiredViewAsType(source, R.id.image_noticexiaoxi_fragment_apartment, "field 'imageNoticexiaoxi'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_recommend_fragment_apartment, "field 'frameLayout'", FrameLayout.class);
    // This call-service text has no field. It is looked up only to attach onCallManager, which is
    // why its message names just the method.
    view = Utils.findRequiredView(source, R.id.text_call_service_fragment_apartment, "method 'onCallManager'");
    view2131231961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallManager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the fragment.
    ApartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's view tree be collected while the fragment itself
    // lives on.
    target.swipeRoot = null;
    target.scrollRoot = null;
    target.rlInsiderRoot = null;
    target.rlStatus = null;
    target.ivLogStatus = null;
    target.ivUserStatus = null;
    target.rlSearch = null;
    target.msgImg = null;
    target.viewFunctionList = null;
    target.vpDisplay = null;
    target.displayIndicator = null;
    target.rlMessage = null;
    target.vpMessage = null;
    target.ivCallMessage = null;
    target.imageNoticexiaoxi = null;
    target.frameLayout = null;

    // Listeners are removed before the stored views are dropped, because the anonymous listeners
    // hold the fragment.
    view2131231707.setOnClickListener(null);
    view2131231707 = null;
    view2131231745.setOnClickListener(null);
    view2131231745 = null;
    view2131231712.setOnClickListener(null);
    view2131231712 = null;
    view2131231961.setOnClickListener(null);
    view2131231961 = null;
  }
}

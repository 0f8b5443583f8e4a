/*
 * Wires the views of MyActivityDetailsActivity's layout into its package-visible fields, and
 * clears them again later. The constructor resolves every view once, either from the window's
 * decor view or from a given root, and stores the target. unbind then nulls each field and forgets
 * the target, so a binding object can be cleared only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.DisplayTextView;
import com.lannovia.hippocommune_android.view.TopLayout;

/**
 * 我的活动详情
 */
public class MyActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind and is null afterwards; unbind checks this to
   * reject a second call.
   */
  private MyActivityDetailsActivity target;

  @UiThread
  public MyActivityDetailsActivity_ViewBinding(MyActivityDetailsActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivityDetailsActivity_ViewBinding(MyActivityDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted text names the field in that error, so a layout change surfaces here
    // rather than later as a null.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_activity_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_activity_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_activity_details, "field 'rootScroll'", ScrollView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_details_title_activity_activity_details, "field 'titleText'", TextView.class);
    target.displayPicture = Utils.findRequiredViewAsType(source, R.id.image_details_picture_activity_activity_details, "field 'displayPicture'", ImageView.class);
    target.signUpCount = Utils.findRequiredViewAsType(source, R.id.signUpCount, "field 'signUpCount'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rmbLabelText = Utils.findRequiredViewAsType(source, R.id.text_price_rmb_label, "field 'rmbLabelText'", TextView.class);
    target.singlePriceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_activity_details, "field 'singlePriceText'", TextView.class);
    // signUpDisplay is typed as DisplayTextView, so the view at this id must be that custom class
    // or a subclass of it.
    target.signUpDisplay = Utils.findRequiredViewAsType(source, R.id.display_sign_up_message_my_activity_details_activity, "field 'signUpDisplay'", DisplayTextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_content_activity_details_activity, "field 'contentText'", TextView.class);
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'tipLinear'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_activity_details_activity, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below can still reach the
    // activity.
    MyActivityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that touches them
    // after unbind sees null.
    target.topLayout = null;
    target.mSwipe = null;
    target.rootScroll = null;
    target.titleText = null;
    target.displayPicture = null;
    target.signUpCount = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.startTime = null;
    target.endTime = null;
    target.address = null;
    target.rmbLabelText = null;
    target.singlePriceText = null;
    target.signUpDisplay = null;
    target.contentText = null;
    target.tipLinear = null;
    target.tipText = null;
  }
}

/*
 * Connects ActivityDetailsActivity's view fields and click handlers to the views inside a given
 * root. The constructor looks up every field by its resource id and stores the three clickable
 * views so their listeners can be removed later. Those listeners forward to onCollectClick,
 * onSignUpClick and onThumbClick. unbind clears every field and listener and may be called only
 * once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the bindings as cleared.
   */
  private ActivityDetailsActivity target;

  /**
   * Holds the favourite row so unbind can detach its click listener.
   */
  private View view2131231682;

  /**
   * Holds the sign-up button so unbind can detach its click listener.
   */
  private View view2131232268;

  /**
   * Holds the like row so unbind can detach its click listener.
   */
  private View view2131231763;

  @UiThread
  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    // When only the activity is given, lookups search its window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsActivity_ViewBinding(final ActivityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the message names the field.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_activity_details, "field 'topLayout'", TopLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_activity_details, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.rootScroll = Utils.findRequiredViewAsType(source, R.id.scroll_activity_activity_details, "field 'rootScroll'", ScrollView.class);
    // This view is both a field and a click target, so it is looked up once and then cast, and its
    // message names both.
    view = Utils.findRequiredView(source, R.id.relative_collect_activity_activity_details, "field 'collectionRelative' and method 'onCollectClick'");
    target.collectionRelative = Utils.castView(view, R.id.relative_collect_activity_activity_details, "field 'collectionRelative'", RelativeLayout.class);
    view2131231682 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
    // favourite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    target.collectionIconImage = Utils.findRequiredViewAsType(source, R.id.image_collect_icon_activity_activity_details, "field 'collectionIconImage'", ImageView.class);
    target.collectionCountText = Utils.findRequiredViewAsType(source, R.id.text_favorite_activity_activity_details, "field 'collectionCountText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_details_title_activity_activity_details, "field 'titleText'", TextView.class);
    target.displayPicture = Utils.findRequiredViewAsType(source, R.id.image_details_picture_activity_activity_details, "field 'displayPicture'", ImageView.class);
    target.signUpCount = Utils.findRequiredViewAsType(source, R.id.signUpCount, "field 'signUpCount'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.contactPerson, "field 'contactPerson'", TextView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_sign_up_activity_details_activity, "field 'signUpText' and method 'onSignUpClick'");
    target.signUpText = Utils.castView(view, R.id.text_sign_up_activity_details_activity, "field 'signUpText'", TextView.class);
    view2131232268 = view;
    // Clicks on the sign-up button reach onSignUpClick, which decides whether the popup opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_thumb_activity_activity_details, "field 'thumbRelative' and method 'onThumbClick'");
    target.thumbRelative = Utils.castView(view, R.id.relative_thumb_activity_activity_details, "field 'thumbRelative'", RelativeLayout.class);
    view2131231763 = view;
    // Clicks on the like row reach onThumbClick, which checks login and the current like state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThumbClick();
      }
    });
    target.thumbIconImage = Utils.findRequiredViewAsType(source, R.id.image_thumb_icon_activity_activity_details, "field 'thumbIconImage'", ImageView.class);
    target.thumbCountText = Utils.findRequiredViewAsType(source, R.id.text_thumb_activity_activity_details, "field 'thumbCountText'", TextView.class);
    target.popularText = Utils.findRequiredViewAsType(source, R.id.text_popular_activity_activity_details, "field 'popularText'", TextView.class);
    target.rmbLabelText = Utils.findRequiredViewAsType(source, R.id.text_price_rmb_label, "field 'rmbLabelText'", TextView.class);
    target.singlePriceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_activity_details, "field 'singlePriceText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.text_content_activity_details_activity, "field 'contentText'", TextView.class);
    target.tipLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip, "field 'tipLinear'", LinearLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.text_tip_activity_details_activity, "field 'tipText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    // A second unbind throws because target was already cleared, so it must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once they are unbound.
    target.topLayout = null;
    target.mSwipe = null;
    target.rootScroll = null;
    target.collectionRelative = null;
    target.collectionIconImage = null;
    target.collectionCountText = null;
    target.titleText = null;
    target.displayPicture = null;
    target.signUpCount = null;
    target.contactPerson = null;
    target.contactPhone = null;
    target.startTime = null;
    target.endTime = null;
    target.address = null;
    target.signUpText = null;
    target.thumbRelative = null;
    target.thumbIconImage = null;
    target.thumbCountText = null;
    target.popularText = null;
    target.rmbLabelText = null;
    target.singlePriceText = null;
    target.contentText = null;
    target.tipLinear = null;
    target.tipText = null;

    // Removing the listeners breaks the link from each view back to target, so the views no longer
    // reference the activity.
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131232268.setOnClickListener(null);
    view2131232268 = null;
    view2131231763.setOnClickListener(null);
    view2131231763 = null;
  }
}

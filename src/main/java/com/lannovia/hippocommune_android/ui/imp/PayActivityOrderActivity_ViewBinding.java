/*
 * Fills PayActivityOrderActivity's nine view fields from the activity's layout: a header, an
 * image, four text views, two LinearLayout containers and a TotalCardView. unbind nulls them
 * again. No listeners are attached, so binding only supplies references and unbind has nothing to
 * detach.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.lannovia.hippocommune_android.view.TotalCardView;

public class PayActivityOrderActivity_ViewBinding implements Unbinder {
  private PayActivityOrderActivity target;

  @UiThread
  public PayActivityOrderActivity_ViewBinding(PayActivityOrderActivity target) {
    // Delegates with the window's decor view as root, so all nine ids must exist under the content
    // view set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivityOrderActivity_ViewBinding(PayActivityOrderActivity target, View source) {
    this.target = target;

    // Each typed lookup throws an IllegalStateException if its id is absent or the view is not of
    // the given class. For example, a plain View under the image id fails the ImageView check.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_activity_order, "field 'topLayout'", TopLayout.class);
    target.displayImage = Utils.findRequiredViewAsType(source, R.id.image_activity_pay_activity_order, "field 'displayImage'", ImageView.class);
    target.topicNameText = Utils.findRequiredViewAsType(source, R.id.text_topic_name_activity_pay_activity_order, "field 'topicNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time_activity_pay_activity_order, "field 'timeText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.text_address_activity_pay_activity_order, "field 'addressText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.text_price_activity_pay_activity_order, "field 'priceText'", TextView.class);
    target.ownerLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_owner_message_activity_pay_activity_order, "field 'ownerLinear'", LinearLayout.class);
    target.participantsLinear = Utils.findRequiredViewAsType(source, R.id.linear_card_participants_message_activity_pay_activity_order, "field 'participantsLinear'", LinearLayout.class);
    target.totalCardView = Utils.findRequiredViewAsType(source, R.id.total_card_activity_pay_activity_order, "field 'totalCardView'", TotalCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivityOrderActivity target = this.target;
    // Clearing this.target before the fields means a repeat unbind fails at this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.displayImage = null;
    target.topicNameText = null;
    target.timeText = null;
    target.addressText = null;
    target.priceText = null;
    target.ownerLinear = null;
    target.participantsLinear = null;
    target.totalCardView = null;
  }
}

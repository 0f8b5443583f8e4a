/*
 * Binds the move-out feedback screen to a ReturnRentReasonActivity: a title bar, a rating bar, a
 * tag flow layout, three text inputs and a submit button. The constructor assigns each view to the
 * activity and routes submit-button clicks to submit through a debouncing listener. unbind nulls
 * the fields and removes that listener, and may run once only.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.TopLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReturnRentReasonActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private ReturnRentReasonActivity target;

  private View view7f0901d5;

  @UiThread
  public ReturnRentReasonActivity_ViewBinding(ReturnRentReasonActivity target) {
    // Only valid once the content view is set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnRentReasonActivity_ViewBinding(final ReturnRentReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a wrong view class makes the lookup throw IllegalStateException, so the
    // layout must contain all seven views.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_renturn_rent_reason, "field 'topLayout'", TopLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_activity_renturn_rent_reason, "field 'ratingBar'", RatingBar.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_activity_renturn_rent_reason, "field 'flowLayout'", TagFlowLayout.class);
    // The submit button is both a field and the click target, found once and then cast, and its
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.submit_activity_renturn_rent_reason, "field 'submitBtn' and method 'submit'");
    target.submitBtn = Utils.castView(view, R.id.submit_activity_renturn_rent_reason, "field 'submitBtn'", Button.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // Binding the inputs after the button changes only which missing view is reported first, not
    // the final state.
    target.otherReasonEt = Utils.findRequiredViewAsType(source, R.id.otherreason_activity_renturn_rent_reason, "field 'otherReasonEt'", EditText.class);
    target.greatEt = Utils.findRequiredViewAsType(source, R.id.great_activity_renturn_rent_reason, "field 'greatEt'", EditText.class);
    target.badEt = Utils.findRequiredViewAsType(source, R.id.bad_activity_renturn_rent_reason, "field 'badEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRentReasonActivity target = this.target;
    // Checked first so a second call throws before reaching the nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.ratingBar = null;
    target.flowLayout = null;
    target.submitBtn = null;
    target.otherReasonEt = null;
    target.greatEt = null;
    target.badEt = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
  }
}

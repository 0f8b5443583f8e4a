/*
 * Binds the reservation screen's views and click handlers to a ReserveActivity, and releases them
 * again. A constructor looks up each view under a root view, stores it in the matching activity
 * field, and attaches debouncing click listeners that call the activity's handlers. unbind
 * reverses this once: it nulls the activity's fields and detaches every listener. The constructor
 * must run before the activity touches any bound field, and unbind at most once afterward.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class ReserveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private ReserveActivity target;

  /**
   * Each of these four view fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view7f09006e;

  private View view7f090154;

  private View view7f09015b;

  private View view7f0900be;

  @UiThread
  public ReserveActivity_ViewBinding(ReserveActivity target) {
    // Searches the window's decor view, so this must run after the activity's content view is set;
    // otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field text in its message, if
    // the ID is not found under source or the view is not of the given class. A layout edit that
    // drops or retypes one of these views therefore fails here rather than later as a null or a
    // bad cast.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_reserve, "field 'topLayout'", TopLayout.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_activity_reserve, "field 'tvModelName'", PFRegularTextView.class);
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.image_display_activity_room, "field 'ivDisplay'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name_activity_reserve, "field 'tvRoomName'", PFRegularTextView.class);
    target.tvModelType = Utils.findRequiredViewAsType(source, R.id.text_model_activity_reserve, "field 'tvModelType'", PFRegularTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.text_area_activity_reserve, "field 'tvArea'", PFRegularTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_activity_reserve, "field 'tvPrice'", TextView.class);
    target.earnestCard = Utils.findRequiredViewAsType(source, R.id.card_earnest, "field 'earnestCard'", SimpleTextCard.class);
    target.contactPersonCard = Utils.findRequiredViewAsType(source, R.id.card_contact_person, "field 'contactPersonCard'", SimpleTextCard.class);
    target.contactPhoneCard = Utils.findRequiredViewAsType(source, R.id.card_contact_phone, "field 'contactPhoneCard'", SimpleTextCard.class);
    target.certificationNumberCard = Utils.findRequiredViewAsType(source, R.id.card_certification_number, "field 'certificationNumberCard'", SimpleTextCard.class);
    target.industryCard = Utils.findRequiredViewAsType(source, R.id.card_industry, "field 'industryCard'", SimpleTextCard.class);
    target.checkMale = Utils.findRequiredViewAsType(source, R.id.check_gender_male_activity_reserve, "field 'checkMale'", SimpleCheck.class);
    target.checkFemale = Utils.findRequiredViewAsType(source, R.id.check_gender_female_activity_reserve, "field 'checkFemale'", SimpleCheck.class);
    target.cardPickTime = Utils.findRequiredViewAsType(source, R.id.card_live_in_date_activity_reserve, "field 'cardPickTime'", SimpleTextCard.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree_terms_activity_reserve, "field 'checkAgree'", SimpleCheck.class);
    // The terms text is both a field and a click target: it is found once untyped, cast for the
    // field, then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.text_agree_terms_activity_reserve, "field 'tvTerms' and method 'onTermsClick'");
    target.tvTerms = Utils.castView(view, R.id.text_agree_terms_activity_reserve, "field 'tvTerms'", TextView.class);
    view7f09006e = view;
    // The debouncing listener ignores a click that arrives before the re-enable it posts after an
    // earlier click has run on the main thread, so a fast double tap calls onTermsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    target.textTotalPriceActivityReserve = Utils.findRequiredViewAsType(source, R.id.text_total_price_activity_reserve, "field 'textTotalPriceActivityReserve'", PFRegularTextView.class);
    // Same pattern as the terms text: the commit view serves as the tvCommitReserve field and also
    // triggers onReserveClick.
    view = Utils.findRequiredView(source, R.id.text_commit_reserve_activity_reserve, "field 'tvCommitReserve' and method 'onReserveClick'");
    target.tvCommitReserve = Utils.castView(view, R.id.text_commit_reserve_activity_reserve, "field 'tvCommitReserve'", TextView.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReserveClick();
      }
    });
    // The two gender rows are click targets only; no activity field receives them, and the
    // checkMale and checkFemale views bound above are separate views.
    view = Utils.findRequiredView(source, R.id.linear_gender_male_activity_reserve, "method 'onMaleClick'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_gender_female_activity_reserve, "method 'onFemaleClick'");
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveActivity target = this.target;
    // Clearing target before touching anything makes a repeat call throw here instead of failing
    // partway through with NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the views reachable after
    // unbinding.
    target.topLayout = null;
    target.tvModelName = null;
    target.ivDisplay = null;
    target.tvRoomName = null;
    target.tvModelType = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.earnestCard = null;
    target.contactPersonCard = null;
    target.contactPhoneCard = null;
    target.certificationNumberCard = null;
    target.industryCard = null;
    target.checkMale = null;
    target.checkFemale = null;
    target.cardPickTime = null;
    target.checkAgree = null;
    target.tvTerms = null;
    target.textTotalPriceActivityReserve = null;
    target.tvCommitReserve = null;

    // Each listener captured the activity as target, so removing it keeps the views from keeping
    // the activity reachable.
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}

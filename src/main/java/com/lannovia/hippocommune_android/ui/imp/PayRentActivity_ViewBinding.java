/*
 * Wires PayRentActivity to its layout. The constructor looks up each required view by resource id,
 * casts it to the declared type and stores it in the activity's fields. It then attaches click
 * handlers to the four payment-period rows, which call onMonthClick, onQuarterClick,
 * onHalfYearClick and onYearClick. The binder keeps the target and those four clickable views so
 * that unbind can later null every activity field and detach the listeners. Lookups need the
 * layout to be in place first, and unbind may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.PFRegularTextView;
import com.lannovia.hippocommune_android.view.SimpleCheck;
import com.lannovia.hippocommune_android.view.SimpleTextCard;
import com.lannovia.hippocommune_android.view.TopLayout;

public class PayRentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to detect
   * and reject a second call.
   */
  private PayRentActivity target;

  /**
   * This and the next three fields are kept only so unbind can remove each period row's click
   * listener; the activity itself gets no field for these rows.
   */
  private View monthView;

  private View quarterView;

  private View halfYearView;

  private View yearView;

  /**
   * Activity form: it searches the whole window through the decor view, so it must run after
   * setContentView has attached the layout, or the first required lookup throws.
   */
  @UiThread
  public PayRentActivity_ViewBinding(PayRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException naming the field if the id is
   * absent or the view is not of the requested class, so a layout missing any of these ids fails
   * here rather than later through a null field.
   */
  @UiThread
  public PayRentActivity_ViewBinding(final PayRentActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same reference can be stored for unbind and
    // given its listener.
    View view;
    target.rootRelative = Utils.findRequiredViewAsType(source, R.id.activity_pay_rent, "field 'rootRelative'", RelativeLayout.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe_activity_pay_rent, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_pay_rent, "field 'topLayout'", TopLayout.class);
    target.totalCard = Utils.findRequiredViewAsType(source, R.id.total_card_activity_pay_rent, "field 'totalCard'", TextView.class);
    target.totalPrizeCard = Utils.findRequiredViewAsType(source, R.id.total_card_activity_pay_prize, "field 'totalPrizeCard'", TextView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_activity_pay_rent, "field 'tvModelName'", PFRegularTextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.text_room_name_activity_pay_rent, "field 'tvRoomName'", PFRegularTextView.class);
    target.rentPeriodCard = Utils.findRequiredViewAsType(source, R.id.card_rent_period_activity_pay_rent, "field 'rentPeriodCard'", SimpleTextCard.class);
    target.payTypeRelative = Utils.findRequiredViewAsType(source, R.id.relative_card_pay_type_activity_pay_rent, "field 'payTypeRelative'", RelativeLayout.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.text_rent_price_activity_pay_rent, "field 'tvRentPrice'", PFRegularTextView.class);
    target.rlRentDeposit = Utils.findRequiredViewAsType(source, R.id.relative_rent_deposit, "field 'rlRentDeposit'", RelativeLayout.class);
    target.tvRentDeposit = Utils.findRequiredViewAsType(source, R.id.text_rent_deposit, "field 'tvRentDeposit'", PFRegularTextView.class);
    target.checkForQuarter = Utils.findRequiredViewAsType(source, R.id.check_pay_for_quarter_activity_pay_rent, "field 'checkForQuarter'", SimpleCheck.class);
    target.checkForMonth = Utils.findRequiredViewAsType(source, R.id.check_pay_for_month_activity_pay_rent, "field 'checkForMonth'", SimpleCheck.class);
    target.checkForHalfAYear = Utils.findRequiredViewAsType(source, R.id.check_pay_for_half_a_year_activity_pay_rent, "field 'checkForHalfAYear'", SimpleCheck.class);
    target.checkForYear = Utils.findRequiredViewAsType(source, R.id.check_pay_for_year_activity_pay_rent, "field 'checkForYear'", SimpleCheck.class);
    target.llMonthType = Utils.findRequiredViewAsType(source, R.id.linear_month_type, "field 'llMonthType'", LinearLayout.class);
    target.llQuarterType = Utils.findRequiredViewAsType(source, R.id.linear_quarter_type, "field 'llQuarterType'", LinearLayout.class);
    target.llHalfYearType = Utils.findRequiredViewAsType(source, R.id.linear_half_a_year_type, "field 'llHalfYearType'", LinearLayout.class);
    target.llYearType = Utils.findRequiredViewAsType(source, R.id.linear_year_type, "field 'llYearType'", LinearLayout.class);
    target.rcQuarterRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_quarter_rent_details, "field 'rcQuarterRentDetails'", RecyclerView.class);
    target.rcMonthRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_month_rent_details, "field 'rcMonthRentDetails'", RecyclerView.class);
    target.rcHalfRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_half_a_year_rent_details, "field 'rcHalfRentDetails'", RecyclerView.class);
    target.rcYearRentDetails = Utils.findRequiredViewAsType(source, R.id.recycler_year_rent_details, "field 'rcYearRentDetails'", RecyclerView.class);
    target.couponsLinear = Utils.findRequiredViewAsType(source, R.id.linear_coupons_activity_pay_rent, "field 'couponsLinear'", LinearLayout.class);
    target.couponsCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_activity_pay_rent, "field 'couponsCard'", SimpleTextCard.class);
    target.couponsEmptyCard = Utils.findRequiredViewAsType(source, R.id.card_coupons_empty_activity_pay_rent, "field 'couponsEmptyCard'", SimpleTextCard.class);
    target.phoneCard = Utils.findRequiredViewAsType(source, R.id.text_phone_view_card_title, "field 'phoneCard'", SimpleTextCard.class);
    target.nameCard = Utils.findRequiredViewAsType(source, R.id.text_name_view_card_title, "field 'nameCard'", SimpleTextCard.class);
    // Bound only for its click handler; the message names the method, so a missing id reports
    // which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.linear_pay_for_month_activity_pay_rent, "method 'onMonthClick'");
    monthView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled on the main thread, so a fast double tap calls onMonthClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter captured by the listener, not the field, so it
        // would still reach the activity after unbind nulls this.target; removing the listener in
        // unbind is what stops it.
        target.onMonthClick();
      }
    });
    // Same pattern as the month row: kept for unbind, with debounced clicks forwarded to
    // onQuarterClick.
    view = Utils.findRequiredView(source, R.id.linear_pay_for_quarter_activity_pay_rent, "method 'onQuarterClick'");
    quarterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuarterClick();
      }
    });
    // Half-year row, forwarded to onHalfYearClick.
    view = Utils.findRequiredView(source, R.id.linear_pay_for_half_a_year_activity_pay_rent, "method 'onHalfYearClick'");
    halfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHalfYearClick();
      }
    });
    // Year row, forwarded to onYearClick.
    view = Utils.findRequiredView(source, R.id.linear_pay_for_year_activity_pay_rent, "method 'onYearClick'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRentActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above also trips if a later step throws partway.
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.rootRelative = null;
    target.mSwipe = null;
    target.topLayout = null;
    target.totalCard = null;
    target.totalPrizeCard = null;
    target.tvModelName = null;
    target.tvRoomName = null;
    target.rentPeriodCard = null;
    target.payTypeRelative = null;
    target.tvRentPrice = null;
    target.rlRentDeposit = null;
    target.tvRentDeposit = null;
    target.checkForQuarter = null;
    target.checkForMonth = null;
    target.checkForHalfAYear = null;
    target.checkForYear = null;
    target.llMonthType = null;
    target.llQuarterType = null;
    target.llHalfYearType = null;
    target.llYearType = null;
    target.rcQuarterRentDetails = null;
    target.rcMonthRentDetails = null;
    target.rcHalfRentDetails = null;
    target.rcYearRentDetails = null;
    target.couponsLinear = null;
    target.couponsCard = null;
    target.couponsEmptyCard = null;
    target.phoneCard = null;
    target.nameCard = null;

    // Each anonymous listener holds the activity, so the listeners are removed before the view
    // references are dropped; otherwise clicks on views outliving this binder would still call
    // into the activity.
    monthView.setOnClickListener(null);
    monthView = null;
    quarterView.setOnClickListener(null);
    quarterView = null;
    halfYearView.setOnClickListener(null);
    halfYearView = null;
    yearView.setOnClickListener(null);
    yearView = null;
  }
}

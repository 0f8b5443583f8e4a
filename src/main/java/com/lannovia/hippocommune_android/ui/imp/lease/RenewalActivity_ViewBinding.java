/*
 * Connects a RenewalActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields and routes taps on the discount and submission views to the
 * activity's onViewClicked, while unbind undoes all of it. Binding must happen before the activity
 * touches those fields, and unbind may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp.lease;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.view.ScrollRecyclerView;
import com.lannovia.hippocommune_android.view.TopLayout;

public class RenewalActivity_ViewBinding implements Unbinder {
  private RenewalActivity target;

  private View viewTvDiscount;

  /**
   * The submission view has no activity field, so this reference is the only way unbind can reach
   * it to clear its listener.
   */
  private View viewTvSubmission;

  @UiThread
  public RenewalActivity_ViewBinding(RenewalActivity target) {
    // Searches the window's decor view, so any id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalActivity_ViewBinding(final RenewalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type, so layout mismatches fail at binding time instead of as a null later.
    target.topLayoutActivityRenewal = Utils.findRequiredViewAsType(source, R.id.top_layout_activity_renewal, "field 'topLayoutActivityRenewal'", TopLayout.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvLease = Utils.findRequiredViewAsType(source, R.id.tv_lease, "field 'tvLease'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.recyclerPriceDetails = Utils.findRequiredViewAsType(source, R.id.recycler_price_details, "field 'recyclerPriceDetails'", ScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    viewTvDiscount = view;
    // The debouncing listener drops taps that follow in quick succession, and passing the view
    // lets onViewClicked branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDecimal = Utils.findRequiredViewAsType(source, R.id.tv_decimal, "field 'tvDecimal'", TextView.class);
    target.lineBg = Utils.findRequiredView(source, R.id.lineBg, "field 'lineBg'");
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onViewClicked'");
    viewTvSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayoutActivityRenewal = null;
    target.tvProject = null;
    target.tvLease = null;
    target.tvStartTime = null;
    target.tvDuration = null;
    target.tvRent = null;
    target.recyclerPriceDetails = null;
    target.tvDiscount = null;
    target.tvCount = null;
    target.tvDecimal = null;
    target.lineBg = null;

    // The listeners hold the activity, so removing them keeps the views from referencing it after
    // unbind.
    viewTvDiscount.setOnClickListener(null);
    viewTvDiscount = null;
    viewTvSubmission.setOnClickListener(null);
    viewTvSubmission = null;
  }
}

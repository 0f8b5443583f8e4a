/*
 * Wires the views of one currency-record row into the fields of a CurrencyRecordAdapter.ViewHolder
 * and later clears them. The constructor looks up each view by id in the source view and stores it
 * in the holder, and unbind drops the holder reference and nulls every field. unbind may run only
 * once per binding: a second call finds the target already cleared and throws.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class CurrencyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrencyRecordAdapter.ViewHolder target;

  /**
   * Each ButterKnife lookup throws if the id is absent from source or the view has another type.
   * The quoted text names the field in that error.
   */
  @UiThread
  public CurrencyRecordAdapter$ViewHolder_ViewBinding(CurrencyRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.typeText = Utils.findRequiredViewAsType(source, R.id.text_type_item_currency_record, "field 'typeText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.text_status_item_currency_record, "field 'statusText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time_item_currency_record, "field 'timeText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.text_amount_item_currency_record, "field 'amountText'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider_item_currency_record, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.statusText = null;
    target.timeText = null;
    target.amountText = null;
    target.divider = null;
  }
}

/*
 * Connects each view field of RentListAdapter.ViewHolder to its view in a rent list row, and later
 * releases those views. The constructor runs once per holder: ButterKnife.bind in the holder's
 * constructor finds this class by name, and it then looks up each id under the given root view.
 * unbind clears the same thirteen fields. The binder keeps a reference to the holder only until
 * unbind, so the constructor must run first and unbind may be called only once.
 */
package com.lannovia.hippocommune_android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class RentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private RentListAdapter.ViewHolder target;

  @UiThread
  public RentListAdapter$ViewHolder_ViewBinding(RentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to be of the given class;
    // otherwise ButterKnife throws. The quoted field name goes into the error message, so the
    // failing field can be found.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.linear_root_item_my_rent_list, "field 'llRoot'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.text_status_item_my_rent_list, "field 'tvStatus'", TextView.class);
    target.ivRoomPicture = Utils.findRequiredViewAsType(source, R.id.image_room_picture_item_my_rent_list, "field 'ivRoomPicture'", ImageView.class);
    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.text_model_name_item_my_rent_list, "field 'tvModelName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.text_address_item_my_rent_list, "field 'tvAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.text_price_item_my_rent_list, "field 'tvPrice'", TextView.class);
    target.tvContractTime = Utils.findRequiredViewAsType(source, R.id.text_contract_time_item_my_rent_list, "field 'tvContractTime'", TextView.class);
    target.tvReturnPay = Utils.findRequiredViewAsType(source, R.id.text_return_pay_item_my_rent_list, "field 'tvReturnPay'", TextView.class);
    target.tvReturnEarnest = Utils.findRequiredViewAsType(source, R.id.text_return_earnest_item_my_rent_list, "field 'tvReturnEarnest'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.text_pay_item_my_rent_list, "field 'tvPay'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.text_contract_item_my_rent_list, "field 'tvContract'", TextView.class);
    target.tvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.text_payment_record_item_my_rent_list, "field 'tvPaymentRecord'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails here, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.llRoot = null;
    target.tvStatus = null;
    target.ivRoomPicture = null;
    target.tvModelName = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.tvContractTime = null;
    target.tvReturnPay = null;
    target.tvReturnEarnest = null;
    target.tvPay = null;
    target.tvContract = null;
    target.tvPaymentRecord = null;
    target.tvTips = null;
  }
}

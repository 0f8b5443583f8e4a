/*
 * Loading view for placing a breakfast order. It first gets the pickup addresses, the pickup times
 * and the coupons, then the created order after the commit succeeds.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTime;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

public interface IBreakfastOrderView extends ILoadingView {

    void onGetInitDataSuccess(@NonNull List<FetchAddress> addressList,
                              @NonNull List<BreakfastFetchTime> fetchTimeList,
                              List<Coupons> couponsList);

    void onCommitOrderSuccess(CreateOrder response);
}

/*
 * Loading view for placing a clothes order. It first gets addresses, pickup and return choices,
 * day choices and coupons, then the created order after the commit.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

public interface IClothesOrderView extends ILoadingView {

    /**
     * The fetch, return and day choices are plain non-null string lists, and only the coupon list
     * may be null.
     */
    void onGetInitDataSuccess(@NonNull List<FetchAddress> addressList,
                              @NonNull List<String> fetchList,
                              @NonNull List<String> returnList,
                              @NonNull List<String> days,
                              List<Coupons> couponsList);

    void onCommitOrderSuccess(CreateOrder response);
}

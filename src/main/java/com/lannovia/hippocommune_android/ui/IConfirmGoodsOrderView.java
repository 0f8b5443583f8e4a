/*
 * Loading view for confirming a goods order. It gets addresses, time choices as strings and
 * coupons, all non-null, then the created order after the commit.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

public interface IConfirmGoodsOrderView extends ILoadingView {

    void onGetInitDataSuccess(@NonNull List<FetchAddress> addressList,
                              @NonNull List<String> timeList,
                              @NonNull List<Coupons> couponsList);

    void onCommitOrderSuccess(CreateOrder response);
}

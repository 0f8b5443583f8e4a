/*
 * Fills a room top-up page with coupons and amount options, then reports the created order.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCoupons;

import java.util.List;

/**
 * 包房充值view
 */

public interface ITopUpView extends ILoadingView {

    /**
     * The coupon list may be null, while the options list is non-null.
     */
    void initCoupons(@Nullable List<TopUpCoupons> couponsList, @NonNull List<String> options);

    void createOrderSuccess(@NonNull String orderId, @NonNull String balance);
}

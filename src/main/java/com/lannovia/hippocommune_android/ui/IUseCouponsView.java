/*
 * Updates the coupon selection with a non-null coupon list; IPayRentView extends it.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;

import java.util.List;

/**
 * 选择包房券 / 租房券
 */

public interface IUseCouponsView extends ILoadingView {

    void onUpdateData(@NonNull List<Coupons> couponsList);
}

/*
 * Extends IUseCouponsView, so a rent payment screen gets coupon list updates as well as its
 * initial form and the committed payment.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;

public interface IPayRentView extends IUseCouponsView {

    void initForm(@NonNull PayRentInitRes.PayRentInit data);

    void commitSuccess(@NonNull PayRentRes.PayRent data);
}

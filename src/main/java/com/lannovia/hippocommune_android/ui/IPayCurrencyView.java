package com.lannovia.hippocommune_android.ui;

import android.support.annotation.Nullable;

/**
 * 确认订单页view
 */

public interface IPayCurrencyView extends ILoadingView {

    /**
     * All three values may be null, so implementations must handle missing ids, amounts or
     * balances.
     */
    void onPayCurrencySuccess(@Nullable String orderId, @Nullable String amount, @Nullable String balance);

    void onPayCurrencyFail();
}

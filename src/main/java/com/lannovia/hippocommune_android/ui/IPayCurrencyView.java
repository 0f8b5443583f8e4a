package com.lannovia.hippocommune_android.ui;

import android.support.annotation.Nullable;

/**
 * 确认订单页view
 */

public interface IPayCurrencyView extends ILoadingView {

    /**
     * All three values may be null, so implementations must handle missing success messages or
     * expiry time.
     */
    void onPayCurrencySuccess(@Nullable String successMessage,
            @Nullable String successMessage1, @Nullable String expireTime);

    void onPayCurrencyFail();
}

/*
 * Reports the three outcomes of a payment: success, a needed top-up, or failure.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.Nullable;

/**
 * 结账&支付页view
 */

public interface IPayView extends IView {

    /**
     * Any of the three values may be null.
     */
    void paySuccess(@Nullable String successMessage, @Nullable String successMessage1,
            @Nullable String expireTime);

    void needTopUp();

    /**
     * Failure passes a code and a message.
     */
    void payFail(String code, String message);
}

/*
 * Drives a bill payment form: it is filled from a list of bill items, then told about a committed
 * bill or a load error.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;

import java.util.ArrayList;

public interface IPayBillView extends ILoadingView {

    void initForm(@NonNull ArrayList<BillInit> data);

    void commitSuccess(@NonNull BillCommitRes.BillCommit data);

    /**
     * The error carries both a code and a message, so the screen can act on the code.
     */
    void loadError(String code,String msg);

    /**
     * Success passes an amount as a string and failure passes an error message.
     */
    void HeZhaSuccess(String amount);

    void HeZhaError(String errorMsg);

}

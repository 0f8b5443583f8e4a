/*
 * Fills an other-bill payment form from a list of payable project items and reports the committed
 * bill after submission.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean;

import java.util.ArrayList;

public interface IPayOtherBillView extends ILoadingView {

    void initForm(@NonNull ArrayList<OtherPayBillProjectBean.DataBean> data);

    /**
     * The same committed-bill type as in IPayBillView, so both forms can handle the payment result
     * alike.
     */
    void commitSuccess(@NonNull BillCommitRes.BillCommit data);
}

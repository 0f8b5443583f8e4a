package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;

/**
 * Cleaning reservation form: filled from init data, then told when the order is created.
 */
public interface IFunctionCleanView extends ILoadingView {

    void initForm(CleanInitRes.CleanInit data);

    void commitSuccess(CleanReserveOrder order);

    /**
     * Loading the form failed; code lets the view tell the cases apart.
     */
    void loadError(String code, String msg);
}

/*
 * Reports loaded order details and the result of fetching the order's contracts: a list of
 * contract ids on success, or a message on failure.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;

import java.util.List;

public interface IOrderDetailsView extends ILoadingView {

    void onUpdateDetails(@NonNull OrderDetailsRes.OrderDetails details);

    void getContractSucess(List<String> contractIDList);

    void getContractError(String s);
}

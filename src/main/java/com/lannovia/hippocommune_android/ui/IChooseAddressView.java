/*
 * Loading view for picking an address. Success brings the full non-null list plus the default
 * address; failure brings an address string.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;

import java.util.List;

public interface IChooseAddressView extends ILoadingView {

    void onGetInitAddressSuccess(@NonNull List<FetchAddress> addressList, @NonNull FetchAddress defaultAddress);

    void onGetInitAddressFail(@NonNull String address);
}

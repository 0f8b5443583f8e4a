/*
 * Fills a reservation form from initial data and passes the created reservation once it succeeds.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.ReserveRes;

public interface IReserveView extends IView {

    void initForm(@NonNull ReserveInitRes.ReserveInit data);

    void reserveSuccess(@NonNull ReserveRes.Reserve reserve);
}

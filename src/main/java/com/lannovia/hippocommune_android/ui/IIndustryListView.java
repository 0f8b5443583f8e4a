/*
 * Loading view that lists the industries to choose from and is told the id and name of the
 * industry set for the user.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;

import java.util.List;

public interface IIndustryListView extends ILoadingView {

    void onUpdateIndustryList(@NonNull List<AppointmentInitRes.AppointmentInit.Industry> industries);

    void onSetUserIndustrySuccess(@NonNull String industryId, @NonNull String industryName);
}

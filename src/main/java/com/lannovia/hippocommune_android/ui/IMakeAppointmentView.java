/*
 * Lets an appointment screen fill its form from initial appointment data and learn when its
 * submission has succeeded.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;

public interface IMakeAppointmentView extends IView {

    void initForm(@NonNull AppointmentInitRes.AppointmentInit appointmentInit);

    void commitSuccess();
}

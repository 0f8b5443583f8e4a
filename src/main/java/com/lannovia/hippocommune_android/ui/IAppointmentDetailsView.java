/*
 * Loading view for appointment details. It gets the details object and, through a separate
 * callback, the room list; neither may be null.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;

import java.util.List;

public interface IAppointmentDetailsView extends ILoadingView {

    void updateDetails(@NonNull AppointmentDetailsRes.AppointmentDetails details);

    void updateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> roomList);
}

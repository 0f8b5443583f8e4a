package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;

import java.util.List;

/**
 * Appointment list view that separates a first-page refresh from appended pages.
 */
public interface IMyAppointmentView extends ILoadingView {

    void onComplete();

    /**
     * Replaces the shown records; lastID is the id to ask for the next page after them.
     */
    void onRefreshData(List<MyAppointmentRes.AppointmentRecord> data, String lastID);

    /**
     * Adds a further page of records to those already shown.
     */
    void onUpdateData(List<MyAppointmentRes.AppointmentRecord> data, String lastID);

    void onNoMoreData();

    /**
     * The room list is non-null.
     */
    void updateRoomList(@NonNull List<GetModelMessageRes.RoomMessage> roomList);
}

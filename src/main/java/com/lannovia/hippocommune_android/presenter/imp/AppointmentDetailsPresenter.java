/*
 * Loads one appointment's details, and the rooms for a floor plan, for an appointment detail view.
 * Both methods show loading, run their request via addApiSubScribe, and close loading in
 * requestComplete. Only getAppointmentDetails needs a cached token.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.AppointmentDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IAppointmentDetailsView;

import java.util.List;

import rx.Observable;

/**
 * Detail：预约详情
 */

public class AppointmentDetailsPresenter extends BasePresenter<IAppointmentDetailsView> {

    public AppointmentDetailsPresenter(IAppointmentDetailsView attachedView) {
        super.attachView(attachedView);
    }

    /**
     * 获取预约详情
     *
     * @param appointmentID 预约ID
     */
    public void getAppointmentDetails(@NonNull String appointmentID) {
        String token = AppCacheModel.getValue("token");

        // A missing token asks the view to log in before loading is shown.
        if (!checkToken(token)) return;

        attachedView.showLoading();
        Observable<AppointmentDetailsRes> observable = ServiceFactory.getMineService().getAppointmentRecordInfo
                (token, appointmentID);

        addApiSubScribe(observable, new ResponseSubscriber<AppointmentDetailsRes>() {
            @Override
            protected void requestSuccess(AppointmentDetailsRes response) {
                AppointmentDetailsRes.AppointmentDetails details = response.getData();
                // Null details leave the view unchanged, and no error is shown.
                if (details != null)
                    attachedView.updateDetails(details);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("AppointmentDetailsPresenter", "getAppointmentDetails", code, msg);
            }
        });
    }


    /**
     * 根据户型id，获取房间列表
     *
     * @param modelID 户型ID
     */
    public void getRoomList(String modelID) {

        // There is no token check, so the room list is fetched with only the floor plan ID and the
        // fixed second argument "2".
        attachedView.showLoading();
        Observable<GetModelMessageRes> observable =
                ServiceFactory.getModelService().getModelMessage(modelID, "2");

        addApiSubScribe(observable, new ResponseSubscriber<GetModelMessageRes>() {
            @Override
            protected void requestSuccess(GetModelMessageRes response) {
                List<GetModelMessageRes.RoomMessage> list_room = response.getData();
                // The view is updated only for a non-empty list, so an empty or null list leaves
                // it showing whatever rooms it already had.
                if (list_room != null && list_room.size() > 0)
                    attachedView.updateRoomList(list_room);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures here are reported only through failLog.
                failLog("ModelDetailsPresenter", "getModelMessage", code, msg);
            }

        });
    }
}

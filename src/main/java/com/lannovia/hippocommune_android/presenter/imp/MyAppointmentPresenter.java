/*
 * Backs the my-appointments screen with two calls: a paged list of the user's appointment records,
 * and the rooms of a chosen room type. Paging is driven by lastID. An empty lastID asks for the
 * first page and replaces the list, a non-empty one appends, and an empty later page signals the
 * end. The view passes the lastid returned with each page into the next call. Only the appointment
 * list needs a token; the room list request sends none.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyAppointmentRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMyAppointmentView;

import java.util.List;

/**
 * 我的预约：预约列表，以及预定时的房间列表
 */
public class MyAppointmentPresenter extends BasePresenter<IMyAppointmentView> {

    private static final String TAG = "MyAppointmentPresenter";

    public MyAppointmentPresenter(IMyAppointmentView view) {
        attachView(view);
    }

    /**
     * 获取我的预约列表
     *
     * @param lastID 分页ID，为空时取第一页
     */
    public void getMyAppointmentList(@Nullable final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getMyAppointment(token, lastID),
                new ResponseSubscriber<MyAppointmentRes>() {
                    @Override
                    protected void requestSuccess(MyAppointmentRes res) {
                        List<MyAppointmentRes.AppointmentRecord> records = res.getData();
                        if (records != null) {
                            // Example: a call with null or "" goes to onRefreshData even when zero
                            // records come back, so an empty first page clears the list. A call
                            // with a lastID that returns zero records goes to onNoMoreData. A null
                            // list triggers none of the three.
                            if (TextUtils.isEmpty(lastID)) { //第一页
                                attachedView.onRefreshData(records, res.getLastid());
                            } else if (records.size() > 0) { // 分页
                                attachedView.onUpdateData(records, res.getLastid());
                            } else { // 没有数据了
                                attachedView.onNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        // This call never shows the loading dialog, so completion goes to
                        // onComplete rather than closeLoading.
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getMyAppointmentList", code, msg);
                    }
                });
    }

    /**
     * 根据房型ID获取可预定的房间列表
     *
     * @param modelID 房型ID
     */
    public void getRoomList(String modelID) {
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getModelService().getModelMessage(modelID, "2"),
                new ResponseSubscriber<GetModelMessageRes>() {
                    @Override
                    protected void requestSuccess(GetModelMessageRes res) {
                        List<GetModelMessageRes.RoomMessage> rooms = res.getData();
                        // Both a null and an empty room list are dropped, so updateRoomList only
                        // receives a list with at least one room.
                        if (rooms != null && rooms.size() > 0) {
                            attachedView.updateRoomList(rooms);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getRoomList", code, msg);
                    }
                });
    }
}

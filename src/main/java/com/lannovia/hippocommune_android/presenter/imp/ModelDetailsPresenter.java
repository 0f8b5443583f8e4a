/*
 * Drives the room-type detail screen through three server calls: the public display data, then the
 * rooms of that type, then the signing order once the user picks a room. The room list is
 * requested only from the display call's success callback, so it is chained behind a non-null
 * display payload and never fetched on its own. Browsing sends no token. The signing call reads
 * the cached token and stops early when checkToken rejects it. Every call is registered through
 * addApiSubScribe and reports its result back to the attached view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelDisplayRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelMessageRes;
import com.lannovia.hippocommune_android.model.api.bean.model.GetModelPostSign;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IModelDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 房型详情：展示数据、房间列表、签约
 */
public class ModelDetailsPresenter extends BasePresenter<IModelDetailsView> {

    private static final String TAG = "ModelDetailsPresenter";

    public ModelDetailsPresenter(IModelDetailsView view) {
        attachView(view);
    }

    /**
     * 获取房型展示数据，成功后再取该房型的房间列表
     *
     * @param modelID 房型ID
     */
    public void getModelDisplayData(final String modelID) {
        // Browsing needs no login, so no token is checked here.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getModelService().getModelDisplay(modelID),
                new ResponseSubscriber<GetModelDisplayRes>() {
                    @Override
                    protected void requestSuccess(GetModelDisplayRes res) {
                        GetModelDisplayRes.ModelDisplay data = res.getData();
                        // A success with null data is treated as a server error. In that case
                        // onUpdateModelDisplayData is not called and the room list is not
                        // requested.
                        if (data != null) {
                            attachedView.onUpdateModelDisplayData(data);
                            // Fetching rooms only after the display data has arrived keeps the two
                            // view updates in order: header first, rooms second. The same final
                            // modelID keeps both requests on one room type.
                            getRoomList(modelID);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        // Loading and refresh end when the display call completes, not the
                        // room-list call, so the spinner can close while the room list is still
                        // pending.
                        attachedView.closeLoading();
                        attachedView.onRefreshComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getModelDisplayData", code, msg);
                    }
                });
    }

    /**
     * 根据房型ID获取房间列表
     */
    private void getRoomList(String modelID) {
        // This call has no loading or completion handling of its own, because the spinner belongs
        // to getModelDisplayData. A null room list is ignored, while an empty one is still passed
        // to onUpdateRoomList.
        addApiSubScribe(ServiceFactory.getModelService().getModelMessage(modelID, "2"),
                new ResponseSubscriber<GetModelMessageRes>() {
                    @Override
                    protected void requestSuccess(GetModelMessageRes res) {
                        List<GetModelMessageRes.RoomMessage> rooms = res.getData();
                        if (rooms != null) {
                            attachedView.onUpdateRoomList(rooms);
                        }
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getModelMessage", code, msg);
                    }
                });
    }

    /**
     * 选中房间后获取签约订单
     *
     * @param roomID 房间ID
     */
    public void getModelSignType(String roomID) {
        // The token is read from the cache on each call, so a login made after the presenter was
        // built is picked up.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getModelService().getModelPostSign(token, roomID),
                new ResponseSubscriber<GetModelPostSign>() {
                    @Override
                    protected void requestSuccess(GetModelPostSign res) {
                        GetModelPostSign.DataBean data = res.getData();
                        if (data != null) {
                            attachedView.onUpdataSignType(data);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getModelSignType", code, msg);
                    }
                });
    }
}

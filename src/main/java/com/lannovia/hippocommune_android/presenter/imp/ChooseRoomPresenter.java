/*
 * Loads the three levels of a room picker: projects, the modules of a project id, and the rooms of
 * a module id. Each method shows loading and issues one request to the function service. It hands
 * a non-empty list to the matching view callback and closes loading in the complete hook. None of
 * these requests reads or sends a token. Since getModelList and getRoomList each take the id of an
 * item from the level above, a caller normally runs them in that order.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.function.SimpleModelListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleProjectListRes;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoom;
import com.lannovia.hippocommune_android.model.api.bean.function.SimpleRoomListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IChooseRoomView;

import java.util.List;

/**
 * 选择房间
 */

public class ChooseRoomPresenter extends BasePresenter<IChooseRoomView> {

    public ChooseRoomPresenter(IChooseRoomView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取项目列表
     */
    public void getProjectList() {
        attachedView.showLoading();
        // The project list is requested with a null argument.
        addApiSubScribe(ServiceFactory.getFunctionService().getProjectList(null), new ResponseSubscriber<SimpleProjectListRes>() {
            @Override
            protected void requestSuccess(SimpleProjectListRes response) {
                List<SimpleProjectListRes.SimpleProject> list = response.getData();
                // Null and empty lists are both dropped here, so the view keeps whatever project
                // list it already had. The module and room lists below follow the same rule.
                if (list != null && list.size() > 0) {
                    attachedView.onUpdateProjectList(list);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                // The class name is passed to failLog as a literal because this presenter defines
                // no TAG.
                failLog("ChooseRoomPresenter", "getProjectList", errorCode, message);
            }
        });
    }

    /**
     * 获取模块列表
     *
     * @param projectId 项目ID
     */
    public void getModelList(@NonNull String projectId) {
        attachedView.showLoading();
        // projectId goes to the service unchanged; nothing here checks it against the loaded
        // projects.
        addApiSubScribe(ServiceFactory.getFunctionService().getModelList(projectId), new ResponseSubscriber<SimpleModelListRes>() {
            @Override
            protected void requestSuccess(SimpleModelListRes response) {
                List<SimpleModelListRes.SimpleModel> list = response.getData();
                if (list != null && list.size() > 0) {
                    attachedView.onUpdateModelList(list);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog("ChooseRoomPresenter", "getModelList", errorCode, message);
            }
        });
    }

    /**
     * 获取房间列表
     *
     * @param modelId 模块ID
     */
    public void getRoomList(@NonNull String modelId) {
        attachedView.showLoading();
        // modelId is forwarded as given, and there is no token guard or loading guard against
        // overlapping calls.
        addApiSubScribe(ServiceFactory.getFunctionService().getRoomList(modelId), new ResponseSubscriber<SimpleRoomListRes>() {
            @Override
            protected void requestSuccess(SimpleRoomListRes response) {
                List<SimpleRoom> list = response.getData();
                if (list != null && list.size() > 0) {
                    attachedView.onUpdateRoomList(list);
                }
            }

            @Override
            protected void requestComplete() {
                // The loading indicator opened at the start of getRoomList is closed here, just as
                // in the other two lists.
                attachedView.closeLoading();

            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog("ChooseRoomPresenter", "getRoomList", errorCode, message);
            }
        });
    }

}

/*
 * Handles the leave-message screen: getFeedBackHome loads the message types for the view, while
 * commitMessage and addLeaveMessage each post a message and report success to the view. The two
 * posting methods differ in service and checks. commitMessage uses the function service after
 * checkToken, while addLeaveMessage uses the mine service and adds a project id. Loading opened by
 * a post is closed in that request's requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.mine.FeedBackHomeInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionLeaveMessageView;

public class FunctionLeaveMessagePresenter extends BasePresenter<IFunctionLeaveMessageView> {
    public FunctionLeaveMessagePresenter(IFunctionLeaveMessageView leaveMessageView) {
        attachView(leaveMessageView);
    }

    /**
     * Sends the cached token without checking it and shows no loading, so requestComplete here has
     * nothing to close. Failures are only logged.
     */
    public void getFeedBackHome() {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().getFeedBackHome(token), new ResponseSubscriber<FeedBackHomeInfo>() {
            @Override
            protected void requestSuccess(FeedBackHomeInfo feedBackHomeInfo) {
                // The response's data is handed over whole; choosing and displaying a type is left
                // to the view.
                attachedView.initType(feedBackHomeInfo.getData());
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("FunctionLeaveMessagePresenter", "getFeedBackHome", code, msg);
            }

            @Override
            protected void requestComplete() {

            }
        });
    }

    public void commitMessage(@NonNull String type, String content) {
        String token = AppCacheModel.getValue("token");
        // When checkToken rejects the token, nothing happens, not even loading, so the view shows
        // no progress.
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().commitLeaveMessage(token, type, content), new ResponseSubscriber<BaseResponse>() {
                @Override
                protected void requestSuccess(BaseResponse baseResponse) {
                    attachedView.commitSuccess();
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String msg) {
                    // A failed post is only logged: the view receives commitSuccess on success and
                    // no callback on failure.
                    failLog("FunctionLeaveMessagePresenter","commitMessage",code,msg);
                }
            });
        }
    }

    /**
     * Posts through the mine service along with the chosen store's project id, without checking
     * the token, and always shows loading.
     */
    public void addLeaveMessage(String type, String projectId,String content) {
        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().addLeaveMessage(token,type,projectId,content), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse baseResponse) {
                attachedView.commitSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog("FunctionLeaveMessagePresenter","addLeaveMessage",code,msg);
            }
        });
    }
}

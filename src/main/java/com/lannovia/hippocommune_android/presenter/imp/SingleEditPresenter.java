/*
 * Updates the user's nickname on the server and copies the accepted value into the view and the
 * local user cache. The method checks the cached token, shows loading, sends the name and closes
 * loading in requestComplete. Failures are only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateNickname;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.UserInfoModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISingleEditView;

/**
 * 修改用户信息 nickname / real name
 */

public class SingleEditPresenter extends BasePresenter<ISingleEditView> {

    public SingleEditPresenter(ISingleEditView view) {
        attachView(view);
    }

    /**
     * 设置用户昵称
     *
     * @param name 用户设置的昵称
     */
    public void updateNickname(@NonNull String name) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is shown only after the token check, so an early return leaves nothing open.
        attachedView.showLoading();
        ResponseSubscriber<UpdateNickname> subscriber = new ResponseSubscriber<UpdateNickname>() {
            @Override
            protected void requestSuccess(UpdateNickname bean) {
                String nickname = bean.getNickname();
                // The view and cache receive the nickname echoed by the server, not the typed
                // name, and a null or empty echo changes neither. The view is updated before
                // UserInfoModel.
                if (nickname != null && nickname.length() > 0) {
                    attachedView.updateSuccess(nickname);
                    UserInfoModel.updateNickname(token, nickname);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog("SingleEditPresenter", "updateNickname", errorCode, errorMsg);
            }
        };
        addApiSubScribe(ServiceFactory.getMineService().setUserName(token, name), subscriber);
    }

    public void updateRealName(@NonNull String name) {
    }
}

/*
 * Sends the door lock commands (remote unlock, unlock by password, setting and changing the
 * password) and reports each outcome to one IDetailsView of BaseResponse. Every public method
 * reads the cached token, builds its lock service call and passes it to request, which subscribes
 * once and routes success to getHomeData and failure to onError. All four operations answer
 * through the same two callbacks, so the view has to remember which call it made before it reads
 * the response.
 */
package com.lannovia.hippocommune_android.presenter.imp.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

import rx.Observable;

/**
 * 门锁：远程开门、密码开门、设置密码、修改密码
 */
public class LockPresenter extends BasePresenter<IDetailsView<BaseResponse>> {

    public LockPresenter(IDetailsView<BaseResponse> view) {
        attachView(view);
    }

    /**
     * 远程开门
     */
    public void remoteUnlock(String room_id) {
        String token = AppCacheModel.getValue("token");
        // The string names the operation in the failure log only; it does not reach the view.
        request(ServiceFactory.getLockService().remoteUnlock(token, room_id), "remoteUnlock");
    }

    /**
     * 密码开门
     */
    public void passwordUnlock(String room_id, String password) {
        String token = AppCacheModel.getValue("token");
        request(ServiceFactory.getLockService().passwordUnlock(token, room_id, password), "passwordUnlock");
    }

    /**
     * 设置密码
     *
     * @param type "1" 校验手机验证码，"2" 提交密码
     */
    public void setPassword(String type, String mobile, String code, String room_id,
                            String password, String repassword) {
        String token = AppCacheModel.getValue("token");
        request(ServiceFactory.getLockService().setPassword(token, type, mobile, code, room_id,
                password, repassword), "setPassword");
    }

    /**
     * 修改密码
     *
     * @param type "1" 校验旧密码，"2" 提交新密码
     */
    public void changePassword(String type, String room_id, String old_password,
                               String password, String repassword) {
        String token = AppCacheModel.getValue("token");
        request(ServiceFactory.getLockService().changePassword(token, type, room_id, old_password,
                password, repassword), "changePassword");
    }

    /**
     * Shared subscriber for every lock operation; methodName is final so the anonymous subscriber
     * can read it.
     */
    private void request(Observable<BaseResponse> observable, final String methodName) {
        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.getHomeData(response);
            }

            @Override
            protected void requestFail(String code, String message) {
                // The log tag stays this class name while the method label varies, for example
                // "passwordUnlock" when an unlock by password fails.
                failLog("LockPresenter", methodName, code, message);
                attachedView.onError();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}

/*
 * Submits a new co-tenant (name, mobile number and ID number) for the logged-in user. addCotenant
 * checks the cached token, shows loading, sends the request through the cotenant service via
 * addApiSubScribe, and reports success to the view. Loading is closed in requestComplete, and
 * failures are logged and toasted.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IAddCotenantView;
import com.lannovia.hippocommune_android.util.MakeToast;

import rx.Observable;

/**
 * Detail：添加合租人
 */

public class AddCotenantPresenter extends BasePresenter<IAddCotenantView> {

    private static final String TAG = "AddCotenantPresenter";

    public AddCotenantPresenter(IAddCotenantView attachedView) {
        super.attachView(attachedView);
    }

    /**
     * 添加联系人
     *
     * @param name       姓名
     * @param mobile     手机号
     * @param userSerial 身份证
     */
    public void addCotenant(@NonNull String name, @NonNull String mobile, @NonNull String userSerial) {
        String token = AppCacheModel.getValue("token");

        // With no token, checkToken asks the view to log in, nothing is sent, and loading is never
        // shown.
        if (!checkToken(token)) return;

        attachedView.showLoading();
        Observable<BaseResponse> observable =
                ServiceFactory.getCotenantService().addCotenant(token, name, mobile, userSerial);

        addApiSubScribe(observable, new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                // The response body is not read; any successful response counts as added.
                attachedView.onAddCotenantSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "addCotenant", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}

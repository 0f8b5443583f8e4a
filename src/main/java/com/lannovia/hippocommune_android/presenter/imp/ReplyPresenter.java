/*
 * Sends a reply to a rent record with the user's cached token and reports success or failure to a
 * simple view, showing loading for the duration of the request.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISimpleView;

public class ReplyPresenter extends BasePresenter<ISimpleView> {
    public ReplyPresenter(ISimpleView iSimpleView) {
        this.attachView(iSimpleView);
    }

    public void reply_user(String rent_id,String content) {
        // The token is passed as read, with no checkToken call, so an empty token is still sent to
        // the server.
        String token = AppCacheModel.getValue("token");
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().reply_user(token, rent_id,content),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        attachedView.reqSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // Failures only call reqError and are not logged; loading is closed by
                        // requestComplete.
                        attachedView.reqError();
                    }
                });
    }
}

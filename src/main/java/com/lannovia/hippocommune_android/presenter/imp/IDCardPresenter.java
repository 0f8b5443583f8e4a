/*
 * Sends identity card image values to the mine service for a details view, using the session token
 * read from the cache at call time. Each of the three methods builds one request, registers it
 * through addApiSubScribe, and routes the returned IDInfo to getHomeData. A failure shows the
 * server message and then calls onError. There is no token check here and no loading indicator is
 * opened or closed, so any progress display is up to the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.user.IDInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class IDCardPresenter extends BasePresenter<IDetailsView<IDInfo>> {

    /**
     * Binds the view before any request can start, because every callback below reads
     * attachedView.
     */
    public IDCardPresenter(IDetailsView<IDInfo> view) {
        attachView(view);
    }


    /**
     * Sends both image values in a single request. The token is fetched on each call, so a token
     * cached by a later login is used by the next request.
     */
    public void newIdcard(String idpic, String idpicbg) {
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().newIdcard(token, idpic, idpicbg),
                new ResponseSubscriber<IDInfo>() {
                    @Override
                    protected void requestSuccess(IDInfo idInfo) {
                        attachedView.getHomeData(idInfo);
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        // A failure reaches the view in two steps: the message as a toast, then
                        // onError with no arguments. The error code itself is not passed on.
                        attachedView.showToast(message);
                        attachedView.onError();
                    }

                    @Override
                    protected void requestComplete() {
                    }
                });
    }


    /**
     * 身份证正面
     */
    public void idpicPositive(String idpic) {
        // Follows the same flow as newIdcard but sends one image to a separate endpoint. Results
        // arrive in the same getHomeData callback, so that callback does not show which of the
        // three calls produced them.
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().idpicPositive(token, idpic),
                new ResponseSubscriber<IDInfo>() {
                    @Override
                    protected void requestSuccess(IDInfo idInfo) {
                        attachedView.getHomeData(idInfo);
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        attachedView.showToast(message);
                        attachedView.onError();
                    }

                    @Override
                    protected void requestComplete() {
                    }
                });
    }

    /**
     * 身份证反面
     */
    public void idpicNegative(String idpic) {
        // Matches idpicPositive except for the endpoint it calls, and uses the same success and
        // failure handling.
        final String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getMineService().idpicNegative(token, idpic),
                new ResponseSubscriber<IDInfo>() {
                    @Override
                    protected void requestSuccess(IDInfo idInfo) {
                        attachedView.getHomeData(idInfo);
                    }

                    @Override
                    protected void requestFail(String code, String message) {
                        attachedView.showToast(message);
                        attachedView.onError();
                    }

                    @Override
                    protected void requestComplete() {
                    }
                });
    }

}

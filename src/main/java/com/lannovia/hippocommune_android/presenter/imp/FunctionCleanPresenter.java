/*
 * Backs the cleaning reservation form: initCleanForm fetches the form's initial data, and
 * commitCleanForm submits the filled form and passes the created reservation order to the view.
 * Each call shows loading first and ends it either on a rejected token or through requestComplete.
 * Both methods read the token from the app cache.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.function.CleanInitRes;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanReserveOrder;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionCleanView;

public class FunctionCleanPresenter extends BasePresenter<IFunctionCleanView> {
    public FunctionCleanPresenter(IFunctionCleanView view) {
        attachView(view);
    }

    public void initCleanForm(){
        // Loading is shown before the token check, so an invalid token closes it before returning.
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        addApiSubScribe(ServiceFactory.getFunctionService().initCleanForm(token), new ResponseSubscriber<CleanInitRes>() {
            @Override
            protected void requestSuccess(CleanInitRes res) {
                CleanInitRes.CleanInit data = res.getData();
                // A response without data leaves the form untouched. Server failures go to the
                // view's loadError with their code and message.
                if(data != null){
                    attachedView.initForm(data);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                attachedView.loadError(code, msg);
            }
        });
    }

    public void commitCleanForm(String time, String projectId, String roomId, String address, String contacts, String tel, String desc, String goRoom){
        attachedView.showLoading();
        String token = AppCacheModel.getValue("token");
        // Same order as initCleanForm: an invalid token closes loading before returning.
        if (!checkToken(token)) {
            attachedView.closeLoading();
            return;
        }
        // The form fields are passed to the service after the token, in the same order as this
        // method's parameters. All of them are strings, so reordering either side would mix up the
        // values without any compile error.
        addApiSubScribe(ServiceFactory.getFunctionService().commitCleanForm(
                token, time, projectId, roomId, address, contacts, tel, desc, goRoom
        ), new ResponseSubscriber<CleanReserveOrder>() {
            @Override
            protected void requestSuccess(CleanReserveOrder cleanReserveOrder) {
                attachedView.commitSuccess(cleanReserveOrder);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Commit failures are only logged. The view gets no failure callback and relies on
                // requestComplete to close loading.
                failLog("FunctionCleanPresenter","commitCleanForm",code,msg);
            }
        });
    }
}

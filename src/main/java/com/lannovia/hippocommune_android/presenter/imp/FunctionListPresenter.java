/*
 * Saves the user's customised function list to the server and reports it back to the view.
 * updateFunctionList returns without a request if the cached token fails checkToken. Otherwise it
 * shows loading, which requestComplete closes.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionListView;

public class FunctionListPresenter extends BasePresenter<IFunctionListView>{
    public FunctionListPresenter(IFunctionListView view) {
        attachView(view);
    }

    public void updateFunctionList( final String list){
        String token = AppCacheModel.getValue("token");
        if(!checkToken(token)){
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getFunctionService().setCustomFunction(token,list), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                // The view is given the same list string that was sent, not data from the
                // response.
                attachedView.updateSuccess(list);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // code "150" is also treated as a successful update
                if (code.equals("150")) {
                    attachedView.updateSuccess(list);
                }
                // Logging also runs for code 150, so that code is both reported to the view as
                // success and logged as a failure.
                failLog("FunctionListPresenter", "updateFunctionList", code, msg);
            }
        });
    }
}

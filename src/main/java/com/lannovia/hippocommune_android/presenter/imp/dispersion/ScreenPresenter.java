/*
 * Requests the dispersion screen data and passes it to the details view, which the constructor
 * attaches before any request can run. On success the response goes to getHomeData. On failure the
 * code and message are logged and onError is called.
 */
package com.lannovia.hippocommune_android.presenter.imp.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.dispersion.ScreenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IDetailsView;

public class ScreenPresenter extends BasePresenter<IDetailsView<ScreenRes>> {

    public ScreenPresenter(IDetailsView<ScreenRes> view) {
        attachView(view);
    }

    public void screen() {
        addApiSubScribe(ServiceFactory.getDispersionService().screen(), new ResponseSubscriber<ScreenRes>() {
            @Override
            protected void requestSuccess(ScreenRes response) {
                attachedView.getHomeData(response);
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("ScreenPresenter", "screen", code, message);
                attachedView.onError();
            }

            // Completion does nothing, so the view hears only through getHomeData or onError.
            @Override
            protected void requestComplete() {

            }
        });
    }
}

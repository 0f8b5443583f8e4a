/*
 * Loads the list of industries and saves the user's chosen industry, using the cached session
 * token for both. getIndustryList forwards a non-empty list to onUpdateIndustryList.
 * setUserIndustry shows loading, sends the chosen code, and on success passes back the code and
 * name it was called with, not values from the response. Both methods return without any view
 * callback when checkToken rejects the token.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.UpdateIndustry;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.IndustryListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IIndustryListView;

import java.util.List;

public class IndustryListPresenter extends BasePresenter<IIndustryListView> {

    public static final String TAG = "IndustryListPresenter";

    public IndustryListPresenter(IIndustryListView view) {
        attachView(view);
    }

    public void getIndustryList() {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        addApiSubScribe(ServiceFactory.getRentService().getIndustry(token), new ResponseSubscriber<IndustryListRes>() {
            @Override
            protected void requestSuccess(IndustryListRes industryListRes) {
                List<AppointmentInitRes.AppointmentInit.Industry> industryList = industryListRes.getData();
                // A null or empty list causes no callback, so the view keeps whatever it was
                // already showing.
                if (industryList != null && industryList.size() > 0) {
                    attachedView.onUpdateIndustryList(industryList);
                }
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "getIndustryList", code, message);

            }

            @Override
            protected void requestComplete() {
            }
        });
    }

    /**
     * Only code is sent to the server. name is captured solely so it can be handed back on
     * success.
     */
    public void setUserIndustry(final String code, final String name) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getMineService().setUserIndustry(token, code), new ResponseSubscriber<UpdateIndustry>() {
            @Override
            protected void requestSuccess(UpdateIndustry data) {
                attachedView.onSetUserIndustrySuccess(code, name);
            }

            @Override
            protected void requestComplete() {
                // Loading is closed here, not in requestSuccess or requestFail.
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String message) {
                // This code parameter shadows the method's code argument. Here it is the server's
                // error code, not the chosen industry code.
                failLog(TAG, "setUserIndustry", code, message);
            }
        });
    }
}

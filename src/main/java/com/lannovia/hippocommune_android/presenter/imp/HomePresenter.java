/*
 * Fetches the home page data and caches the customer-service phone settings before passing the
 * response to the IDetailsView. getHomeInfo sends the cached token with no checkToken call. On
 * success it writes three cache entries and then hands over the whole response.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.HomeInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IDetailsView;

/**
 * 首页
 */

public class HomePresenter extends BasePresenter<IDetailsView<HomeInfo>> {

    public HomePresenter(IDetailsView<HomeInfo> view) {
        super.attachView(view);
    }

    public void getHomeInfo() {
        // No checkToken call comes before this request, unlike in the goods presenters.
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getHomeService().getHomeInfo(token), new ResponseSubscriber<HomeInfo>() {
            @Override
            protected void requestSuccess(final HomeInfo homeInfo) {
                HomeInfo.DataBean data = homeInfo.getData();
                String service_phone = data.getService_phone();
                String service_phone_time = data.getService_phone_time();
                boolean is_phone = data.isIs_phone();

                AppCacheModel.updateValue("service_phone", service_phone);
                AppCacheModel.updateValue("service_phone_time", service_phone_time);
                // The boolean is stored as the string "1" for true and "0" for false, since
                // updateValue is given strings here.
                if (is_phone) {
                    AppCacheModel.updateValue("is_phone", "1");
                } else {
                    AppCacheModel.updateValue("is_phone", "0");
                }

                // The view receives the whole response only after the three cache entries have
                // been written.
                attachedView.getHomeData(homeInfo);

            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures are only logged, with no toast.
                failLog("HomePresenter", "getHomeInfo", code, msg);
            }
        });
    }
}

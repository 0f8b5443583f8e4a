/*
 * Pages through featured houses for an IHouseListView by page number. getFeaturedHouses sends the
 * page as a string with no token. On success it treats page 1 or lower as a refresh and higher
 * pages as load-more, and the completion callback calls onHouseComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.home.HousingListInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IHouseListView;

import java.util.List;

/**
 * 首页
 */

public class HousesListPresenter extends BasePresenter<IHouseListView<HousingListInfo.DataBean>> {

    public HousesListPresenter(IHouseListView<HousingListInfo.DataBean> view) {
        super.attachView(view);
    }

    public void getFeaturedHouses(final int page) {
        // page + "" turns the int into the string the service takes; e.g. 2 becomes "2".
        addApiSubScribe(ServiceFactory.getHomeService().getFeaturedHouses(page + ""), new ResponseSubscriber<HousingListInfo>() {
            @Override
            protected void requestSuccess(final HousingListInfo houseListInfo) {

                List<HousingListInfo.DataBean> data = houseListInfo.getData();

                // Pages above 1 append, or report no more when empty; e.g. page 3 with 0 houses
                // calls onHouseNoMore.
                if (page > 1) {
                    if (data.size() > 0) {
                        attachedView.onHouseUpdate(data);
                    } else {
                        attachedView.onHouseNoMore();
                    }
                } else {
                    // For the first page an empty result calls no callback, so the view's existing
                    // list is not replaced.
                    if (data.size() > 0) {
                        attachedView.onHouseRefresh(data);
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onHouseComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                // Failures are only logged, with no toast.
                failLog("HousesListPresenter", "getFeaturedHouses", code, msg);
            }
        });
    }
}

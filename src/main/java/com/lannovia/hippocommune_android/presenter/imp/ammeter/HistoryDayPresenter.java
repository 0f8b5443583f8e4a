/*
 * Fetches one month's daily electricity use for a room and turns the result into either a filled
 * list or an empty state for the history view. The room id and yearMonth are forwarded unchanged
 * with the cached token.
 */
package com.lannovia.hippocommune_android.presenter.imp.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.ammeter.ElectricityInfo;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IHistoryListView;

import java.util.List;

/**
 * 按月查询每日用电
 */
public class HistoryDayPresenter extends BasePresenter<IHistoryListView<List<ElectricityInfo.DataBean>>> {

    public HistoryDayPresenter(IHistoryListView<List<ElectricityInfo.DataBean>> view) {
        attachView(view);
    }

    /**
     * @param room_id   房间id
     * @param yearMonth 年-月
     */
    public void historyAmmeter(String room_id, String yearMonth) {
        String token = AppCacheModel.getValue("token");
        addApiSubScribe(ServiceFactory.getAmmeterService().historyAmmeter(token, room_id, yearMonth), new ResponseSubscriber<ElectricityInfo>() {
            @Override
            protected void requestSuccess(ElectricityInfo electricityInfo) {
                List<ElectricityInfo.DataBean> data = electricityInfo.getData();
                // Null and empty lists both count as no data. The view then gets emptyData with a
                // fixed message instead of an empty list.
                if (data != null && data.size() > 0) {
                    attachedView.getHistoryListInfo(data);
                } else {
                    attachedView.emptyData("暂无数据");
                }
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("HistoryDayPresenter", "historyAmmeter", code, message);
                // Loading is closed here only on failure, as requestComplete is empty.
                attachedView.closeLoading();
            }

            @Override
            protected void requestComplete() {

            }
        });
    }
}

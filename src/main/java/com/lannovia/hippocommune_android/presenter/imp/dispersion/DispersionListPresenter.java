/*
 * Queries the room listing search with the user's filter values and a page number, and hands the
 * rooms plus the header image to the list view. No token is sent, so the search needs no login.
 * Completion is reported through onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.dispersion.DispersionListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.presenter.imp.BasePresenter;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 分散式房源列表，page 为 1 时刷新，大于 1 时加载更多
 */
public class DispersionListPresenter extends BasePresenter<IListView<DispersionListRes.DataBean.RoomBean>> {

    public DispersionListPresenter(IListView<DispersionListRes.DataBean.RoomBean> view) {
        attachView(view);
    }

    public void dispersionList(String room_type, String start_price, String end_price, String range_price,
                               String first_level_id, String second_level_id, String third_level_id,
                               String house_type, String towards, String request, String features,
                               int page, String key_words) {
        // Every filter argument is passed through unchanged, so null or empty filters reach the
        // service as given. page + "" turns, for example, 3 into "3".
        addApiSubScribe(ServiceFactory.getDispersionService().dispersionList(room_type, start_price,
                end_price, range_price, first_level_id, second_level_id, third_level_id, house_type,
                towards, request, features, page + "", key_words), new ResponseSubscriber<DispersionListRes>() {
            @Override
            protected void requestSuccess(DispersionListRes response) {
                DispersionListRes.DataBean data = response.getData();
                List<DispersionListRes.DataBean.RoomBean> rooms = data.getRoom();
                // Example: page 1 always refreshes, even with zero rooms. Page 2 with three rooms
                // appends them, and page 2 with none calls onNoMoreData. Page values below 1 also
                // take the refresh branch.
                if (page > 1) {
                    if (rooms.size() > 0) {
                        attachedView.onUpdateData(rooms, data.getImg());
                    } else {
                        attachedView.onNoMoreData();
                    }
                } else {
                    // 刷新时带上头图地址
                    attachedView.onRefreshData(rooms, data.getImg());
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("DispersionListPresenter", "dispersionList", code, message);
            }
        });
    }
}

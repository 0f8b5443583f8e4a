/*
 * Backs the breakfast order list. getBreakfastOrderList loads one page at a time and chooses
 * between replacing the list, appending to it or reporting the end. changeOrderStatus changes one
 * order and reports back with that order's list position. Both read the cached token and return
 * early when checkToken rejects it. The status change shows and hides a loading indicator, while
 * the list load instead ends with onComplete from requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class BreakfastOrderListPresenter extends BasePresenter<IBreakfastOrderListView> {

    private static final String TAG = "BreakfastOrderListPresenter";

    public BreakfastOrderListPresenter(IBreakfastOrderListView view) {
        attachView(view);
    }

    /**
     * 订单状态变更
     *
     * @param position 变更项位置
     * @param orderId  订单id
     * @param status   变更操作类型
     * @param reason   操作理由
     */
    public void changeOrderStatus(final int position, @NonNull final String orderId, @NonNull final String status,
                                  String reason) {
        // position is never sent to the server; it is handed back unchanged in the success
        // callbacks.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, orderId, status, reason),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse res) {
                        // Status "1" is reported as a deletion of that row; every other status
                        // passes the server's success message along with the position.
                        if ("1".equals(status)) {
                            attachedView.onOrderDelete(position);
                        } else {
                            attachedView.onChangeStatusSuccess(position, res.getSussmsg());
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "changeOrderStatus", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

    /**
     * 加载早餐订单列表
     *
     * @param projectId 项目id
     * @param orderType 订单状态
     * @param lastId    分页id
     */
    public void getBreakfastOrderList(@NonNull String projectId, @NonNull String orderType, final String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // No loading indicator is shown for list pages.
        addApiSubScribe(ServiceFactory.getGoodsService().getBreakfastList(token, projectId, orderType, lastId, null),
                new ResponseSubscriber<BreakfastOrderListRes>() {
                    @Override
                    protected void requestSuccess(BreakfastOrderListRes res) {
                        List<BreakfastOrder> breakfastOrderList = res.getData();
                        if (breakfastOrderList != null) {
                            int size = breakfastOrderList.size();
                            // Example: a lastId of "" with 0 orders still calls onRefreshData with
                            // the empty list, while a non-empty lastId with 0 orders calls
                            // onNoMoreData; a non-empty lastId with items appends through
                            // onUpdateData, passing the response's lastid for the next request.
                            if (!TextUtils.isEmpty(lastId)) {
                                if (size > 0) {
                                    attachedView.onUpdateData(breakfastOrderList, res.getLastid());
                                } else {
                                    attachedView.onNoMoreData();
                                }
                            } else {
                                attachedView.onRefreshData(breakfastOrderList, res.getLastid());
                            }
                        } else {
                            // A null list is only logged; no data callback reaches the view.
                            MakeLog.create(2, TAG, "getBreakfastOrderList", "null", "data is null");
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        // Called in place of closeLoading, since the list load never opened one.
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getBreakfastOrderList", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }
}

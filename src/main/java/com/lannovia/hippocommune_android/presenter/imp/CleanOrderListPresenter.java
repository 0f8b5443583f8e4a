/*
 * Drives a paged list of cleaning orders and status changes on a single order. getCleanOrderList
 * treats an empty lastId as a refresh and any other value as a request for the next page. It
 * routes the result to onRefreshData, onUpdateData or onNoMoreData, and passes the server's lastid
 * back so the view can ask for the following page. changeStatus sends an order's new status with
 * an optional reason and reports success to the view. Both methods return early unless the cached
 * token passes checkToken.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrder;
import com.lannovia.hippocommune_android.model.api.bean.order.CleanOrderRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ICleanOrderListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 清洁订单列表
 */

public class CleanOrderListPresenter extends BasePresenter<ICleanOrderListView> {

    private static final String TAG = "CleanOrderListPresenter";


    public CleanOrderListPresenter(ICleanOrderListView attachedView) {
        attachView(attachedView);
    }

    /**
     * 获取清洁订单列表（下拉刷新 上拉加载）
     *
     * @param status 状态
     * @param lastId 上一页最后一条数据的ID
     */
    public void getCleanOrderList(@NonNull String status, final String lastId) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // No loading indicator is shown for list loads; the complete hook calls onComplete instead
        // of closeLoading. The last service argument is always null.
        addApiSubScribe(ServiceFactory.getGoodsService().getCleanOrderList(token, status, lastId, null), new ResponseSubscriber<CleanOrderRes>() {
            @Override
            protected void requestSuccess(CleanOrderRes response) {
                List<CleanOrder> orderList = response.getData();
                if (orderList != null) {
                    // An empty or null lastId means refresh, so even an empty first page goes to
                    // onRefreshData. With a lastId such as "42", a page with items goes to
                    // onUpdateData and a page with zero items goes to onNoMoreData.
                    if (TextUtils.isEmpty(lastId)) {
                        attachedView.onRefreshData(orderList, response.getLastid());
                    } else {
                        if (orderList.size() > 0) {
                            attachedView.onUpdateData(orderList, response.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                } else {
                    // A null data list is reported as a server error toast, not as an empty list.
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog(TAG, "getCleanOrderList", errorCode, message);
                // Unlike a null list, a failed request shows the server's own message as well as
                // logging it.
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }

    /**
     * 订单操作
     *
     * @param orderId 订单id
     * @param status  状态
     * @param reason  原因
     */
    public void changeStatus(final @NonNull String orderId,
                             @NonNull String status,
                             String reason) {
        // reason may be null and is forwarded unchanged; the token guard runs before showLoading,
        // so an early return leaves nothing to close.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getGoodsService().changeCleanOrderStatus(token, orderId, status, reason), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                // Neither the order id nor the new status is handed back, so the view must itself
                // know which order changed.
                attachedView.onChangeStatusSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String message) {
                failLog(TAG, "changeStatus", errorCode, message);
                MakeToast.create(PandaApp.getAppContext(), message);
            }
        });
    }


}

/*
 * Pages through the user's goods orders and changes the status of one listed order for
 * IGoodsOrderListView. getGoodsOrderList follows the same paging rule as the goods list. An empty
 * lastid reloads the list, and a non-empty one either appends or reports no more data. The
 * server's lastid goes back to the view for the next page. changeOrderStatus carries the row
 * position through to each success callback, and both methods read the cached token and return if
 * checkToken rejects it.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsOrderListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 生活服务 - 商品订单列表
 */

public class GoodsOrderListPresenter extends BasePresenter<IGoodsOrderListView> {
    /**
     * Tag passed to the MakeLog and failLog calls in this class.
     */
    private static final String TAG = "GoodsOrderListPresenter";

    public GoodsOrderListPresenter(IGoodsOrderListView view) {
        super.attachView(view);
    }

    /**
     * 获取订单列表
     *
     * @param category_id 类别
     * @param sort        排序方式
     * @param lastid      上一次请求最后一条数据id
     */
    public void getGoodsOrderList(@NonNull String category_id, @NonNull String sort, final String lastid) {
        // Unlike changeOrderStatus, this method shows no loading dialog; the view is told the
        // request ended through onComplete.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        // lastid is passed as given, and the final null fills the service's last parameter.
        addApiSubScribe(ServiceFactory.getGoodsService().getOrderList(token, category_id, sort, lastid, null), new ResponseSubscriber<GoodsOrderListRes>() {
            @Override
            protected void requestSuccess(GoodsOrderListRes orderListRes) {
                List<GoodsOrder> orders = orderListRes.getData();
                if (orders != null) {
                    int size = orders.size();
                    // A non-empty lastid means load-more; e.g. lastid "15" with 0 orders calls
                    // onNoMoreData, and with 3 orders it calls onUpdateData.
                    if (!TextUtils.isEmpty(lastid)) {
                        if (size > 0) {
                            attachedView.onUpdateData(orders, orderListRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    } else {
                        // A first load replaces the list even when the server returns no orders.
                        attachedView.onRefreshData(orders, orderListRes.getLastid());
                    }
                } else {
                    // A null list is only logged at level 2; unlike the goods list, no toast is
                    // shown.
                    MakeLog.create(2, TAG, "getGoodsOrderList", "null", "data is null");
                }
            }

            @Override
            protected void requestComplete() {
                // onComplete runs from the completion callback, not from the success branches.
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "getGoodsOrderList", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    /**
     * 更改订单状态
     *
     * @param gono   订单编号
     * @param action 操作 （1:删除订单，2：取消订单，3：申请退款）
     */
    public void changeOrderStatus(final int position, @NonNull final String gono, @NonNull final String action, String refundReason) {
        // position is the row index of the order in the view's list; it is final so the callbacks
        // can capture it, and it is passed back unchecked.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, gono, action, refundReason), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse baseRes) {
                // The callback is chosen from the requested action: "1" removes the row, "2" and
                // "3" show the cancel or refund dialog title for that row, and any other code
                // shows the server message.
                switch (action) {
                    case "1":
                        attachedView.onOrderDelete(position);
                        break;
                    case "2":
                        attachedView.onChangeStatusConfirm(position, PandaApp.getAppContext().getString(R.string.text_dialog_title_cancel_order));
                        break;
                    case "3":
                        attachedView.onChangeStatusConfirm(position, PandaApp.getAppContext().getString(R.string.text_dialog_title_return_money));
                        break;
                    default:
                        attachedView.onChangeStatusSuccess(position, baseRes.getSussmsg());
                        break;
                }
            }

            @Override
            protected void requestComplete() {
                // closeLoading matches the showLoading made before the request.
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "changeOrderStatus", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

}

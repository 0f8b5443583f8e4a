/*
 * Backs the breakfast order detail screen: one method loads an order's details, and the other
 * sends a status change for the order and routes the outcome to a view callback chosen by the
 * status code. Both read the cached token first and stop without a request or loading indicator
 * when checkToken rejects it. Each request shows loading before it starts and hides it in
 * requestComplete, and server failures are logged and toasted.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class BreakfastOrderDetailsPresenter extends BasePresenter<IBreakfastOrderDetailsView> {

    public static final String TAG = "GoodsOrderDetailsPresenter";

    public BreakfastOrderDetailsPresenter(IBreakfastOrderDetailsView attach) {
        attachView(attach);
    }

    /**
     * 订单状态变更
     *
     * @param orderId 订单id
     * @param status  变更操作类型
     * @param reason  操作理由
     */
    public void changeOrderStatus(@NonNull final String orderId, @NonNull final String status, String reason) {
        String token = AppCacheModel.getValue("token");
        // Returns before showLoading, so a rejected token leaves the view untouched.
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, orderId, status, reason),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse res) {
                        // The code that was sent also selects the callback: "1" reports deletion,
                        // "2" and "3" ask the view to confirm with the cancel-order or
                        // return-money title, and any other value passes the server's success
                        // message on.
                        switch (status) {
                            case "1":
                                attachedView.onOrderDelete();
                                break;
                            case "2":
                                attachedView.onChangeStatusConfirm(PandaApp.getAppContext()
                                        .getString(R.string.text_dialog_title_cancel_order));
                                break;
                            case "3":
                                attachedView.onChangeStatusConfirm(PandaApp.getAppContext()
                                        .getString(R.string.text_dialog_title_return_money));
                                break;
                            default:
                                // Example: a status of "4" falls through to here and shows
                                // getSussmsg() from the response.
                                attachedView.onChangeStatusSuccess(res.getSussmsg());
                                break;
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "changeOrderStatus", code, msg);
                        // The raw server message is shown to the user.
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

    /**
     * 加载早餐订单详情
     *
     * @param orderId 订单id
     */
    public void getBreakfastOrderDetails(@NonNull final String orderId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getGoodsService().getBreakfastDetails(token, orderId),
                new ResponseSubscriber<BreakfastOrderDetailsRes>() {
                    @Override
                    protected void requestSuccess(BreakfastOrderDetailsRes res) {
                        BreakfastOrderDetails breakfastOrderDetails = res.getData();
                        // A response without data leaves the view without a details callback.
                        if (breakfastOrderDetails != null) {
                            attachedView.onRequestBreakfastOrderDetailsSuccess(breakfastOrderDetails);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getGoodsOrderDetails", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }
}

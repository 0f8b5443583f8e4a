/*
 * Loads a single goods order and changes its status for IGoodsOrderDetailsView. Both public
 * methods have the same shape: read the cached token, return if checkToken rejects it, show
 * loading, subscribe to a goods-service call, and close loading in the completion callback.
 * Failures are logged with failLog and the server message is shown as a toast. changeOrderStatus
 * chooses the view callback from the action code it was given, not from anything in the response.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetails;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsOrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsOrderDetailsView;
import com.lannovia.hippocommune_android.util.MakeToast;

/**
 * 生活服务 - 商品订单详情
 */

public class GoodsOrderDetailsPresenter extends BasePresenter<IGoodsOrderDetailsView> {
    /**
     * Public tag used in the failLog calls.
     */
    public static final String TAG = "GoodsOrderDetailsPresenter";

    public GoodsOrderDetailsPresenter(IGoodsOrderDetailsView view) {
        super.attachView(view);
    }

    /**
     * 获取订单详情
     *
     * @param gono 订单编号
     */
    public void getGoodsOrderDetails(@NonNull String gono) {
        // The token is checked before showLoading, so a rejected token leaves the view untouched
        // by this method.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().getOrderDetails(token, gono), new ResponseSubscriber<GoodsOrderDetailsRes>() {
            @Override
            protected void requestSuccess(GoodsOrderDetailsRes detailsRes) {
                // When details is null, no view callback and no toast follow.
                GoodsOrderDetails details = detailsRes.getData();
                if (details != null) {
                    attachedView.onRequestGoodsOrderDetailsSuccess(details);
                }
            }

            @Override
            protected void requestComplete() {
                // closeLoading pairs with the showLoading call made before subscribing.
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "getGoodsOrderDetails", code, msg);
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
    public void changeOrderStatus(@NonNull final String gono, @NonNull final String action, String refundReason) {
        // refundReason is passed through unchanged and has no null check here; action follows the
        // codes listed in the doc comment above.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        addApiSubScribe(ServiceFactory.getGoodsService().changeStatus(token, gono, action, refundReason), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse baseRes) {
                // The switch is on the action string captured when the call was made, so the
                // response only decides that some branch runs; e.g. action "2" shows the
                // cancel-order dialog title whatever the server returned.
                switch (action) {
                    case "1":
                        // A successful delete uses its own view callback and carries no message.
                        attachedView.onOrderDelete();
                        break;
                    case "2":
                        attachedView.onChangeStatusConfirm(PandaApp.getAppContext().getString(R.string.text_dialog_title_cancel_order));
                        break;
                    case "3":
                        attachedView.onChangeStatusConfirm(PandaApp.getAppContext().getString(R.string.text_dialog_title_return_money));
                        break;
                    // Any action code other than "1", "2" or "3" shows the server's success
                    // message from getSussmsg.
                    default:
                        attachedView.onChangeStatusSuccess(baseRes.getSussmsg());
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
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}

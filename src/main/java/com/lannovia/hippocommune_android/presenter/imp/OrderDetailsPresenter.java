/*
 * Serves the lease order screen with two independent token-protected calls: one for the order
 * details and one for the order's contract images. Both read the cached token per call and return
 * silently when checkToken rejects it. Both show loading before the request and close it in
 * requestComplete. Details are keyed by order ID and the contract by order number, so each call
 * needs its own identifier.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.OrderDetailsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IOrderDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 租约订单：查看合同
 */
public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {

    private static final String TAG = "OrderDetailsPresenter";

    public OrderDetailsPresenter(IOrderDetailsView view) {
        attachView(view);
    }

    /**
     * 获取订单详情
     *
     * @param orderID 订单id
     */
    public void getOrderDetails(@NonNull String orderID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is shown only after the token check passes, so a rejected token never opens the
        // dialog.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().getOrderDetails(token, orderID),
                new ResponseSubscriber<OrderDetailsRes>() {
                    @Override
                    protected void requestSuccess(OrderDetailsRes res) {
                        // Null data leaves the view with no update and no toast, unlike the
                        // contract call, which answers the view on both success and failure.
                        if (res.getData() != null) {
                            attachedView.onUpdateDetails(res.getData());
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getOrderDetails", code, msg);
                    }
                });
    }

    /**
     * 获取订单的合同图片
     *
     * @param orderSn 订单号
     */
    public void getContract(@NonNull String orderSn) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getMineService().getContract(token, orderSn),
                new ResponseSubscriber<ListRes<String>>() {
                    @Override
                    protected void requestSuccess(ListRes<String> res) {
                        // No data means no contract signed yet, which the view shows for an empty
                        // list; Gson hands over an ArrayList, as the view's image browser needs.
                        List<String> contracts = res.getData();
                        attachedView.getContractSucess(contracts != null
                                ? contracts : new ArrayList<String>());
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getContract", code, msg);
                        // Besides logging, the server message goes to getContractError, so the
                        // view can tell a failed fetch apart from an empty contract list.
                        attachedView.getContractError(msg);
                    }
                });
    }
}

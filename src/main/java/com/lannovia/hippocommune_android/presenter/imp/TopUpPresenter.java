/*
 * Handles wallet top-up: loading the top-up coupon list and creating a recharge order for an
 * amount. Both methods check the cached token, show loading and close it in requestComplete.
 * getTopUpCoupons passes data and tabs to the view as received, while createOrder forwards an
 * order only when both its number and total are present.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.coupons.TopUpCouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeOrderRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ITopUpView;
import com.lannovia.hippocommune_android.util.MakeToast;

public class TopUpPresenter extends BasePresenter<ITopUpView> {
    private static final String TAG = "TopUpPresenter";

    public TopUpPresenter(ITopUpView view) {
        this.attachView(view);
    }


    /*
    * 获取充值代金券 list
    * */
    public void getTopUpCoupons() {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        attachedView.showLoading();

        ResponseSubscriber<TopUpCouponsRes> subscriber = new ResponseSubscriber<TopUpCouponsRes>() {
            @Override
            protected void requestSuccess(TopUpCouponsRes bean) {
                // Data and tabs are forwarded without null checks, so the view receives whatever
                // the reply holds.
                attachedView.initCoupons(bean.getData(), bean.getTabs());
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                // A coupon load failure is only logged, with no toast.
                failLog(TAG, "getTopUpCoupons", errorCode, errorMsg);
            }

            @Override
            protected void requestComplete() {
                //请求完成后 , 关闭loading
                attachedView.closeLoading();
            }
        };
        addApiSubScribe(ServiceFactory.getCouponsService().getCoupons(token, "1"), subscriber);
    }

    /*
        * 创建钱包充值订单
        * */
    public void createOrder(@NonNull String money) {
        // money is sent as the string the caller supplies; no format check happens here.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        attachedView.showLoading();

        ResponseSubscriber<CreateRechargeOrderRes> subscriber = new ResponseSubscriber<CreateRechargeOrderRes>() {
            @Override
            protected void requestSuccess(CreateRechargeOrderRes bean) {
                CreateRechargeOrderRes.RechargeOrder order = bean.getData();
                if (order != null) {
                    String o_sn = order.getO_sn();
                    String total_money = order.getTotal_money();
                    // A null order, or an empty o_sn or total_money, gives no callback, so the
                    // view only sees closeLoading. For example, an order with an o_sn but no total
                    // is dropped.
                    if (!TextUtils.isEmpty(o_sn) && !TextUtils.isEmpty(total_money)) {
                        attachedView.createOrderSuccess(o_sn, total_money);

                    }
                }
            }


            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog(TAG, "createOrder", errorCode, errorMsg);
                // Unlike the coupon request, an order failure is also shown to the user as a toast
                // with the server message.
                MakeToast.show(errorMsg);
            }

            @Override
            protected void requestComplete() {
                //请求完成后 , 关闭loading
                attachedView.closeLoading();
            }
        };
        addApiSubScribe(ServiceFactory.getCurrencyService().createRechargeOrder(token, money), subscriber);
    }


}

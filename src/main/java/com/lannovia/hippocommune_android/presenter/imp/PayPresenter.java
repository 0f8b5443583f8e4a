/*
 * Pays an order through a shared pay endpoint and maps the result to IPayView. Success passes the
 * messages and expiry; a low-balance code prompts a top-up; any other failure passes the code and
 * message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.util.Log;

import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.PayResponse;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayView;

public class PayPresenter extends BasePresenter<IPayView> {

    public PayPresenter(IPayView view) {
        this.attachView(view);
    }

    /**
     * 通用的支付接口
     */
    public void pay(String payType, String orderID) {
        // Unlike most methods here, pay does not call checkToken, so the request is sent with the
        // cached token unchecked.
        String token = AppCacheModel.getValue("token");
        Log.d("TAG","支付类型payType："+payType);
        addApiSubScribe(ServiceFactory.getPayService().pay(token, payType, orderID),
                new ResponseSubscriber<PayResponse>() {
                    @Override
                    protected void requestSuccess(PayResponse payResponse) {
                        attachedView.paySuccess(payResponse.getSussmsg(),payResponse.getSussmsg1(),payResponse.getExpire_datetime());
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("PayPresenter", "pay", code, msg);
                        // The code string is compared with the PAY_LACK_OF_BALANCE code. A match
                        // calls needTopUp instead of payFail, so the view never gets payFail for
                        // that case.
                        if (ResponseCode.PAY_LACK_OF_BALANCE.getCode().equals(code)) {
                            attachedView.needTopUp();
                        } else {
                            attachedView.payFail(code, msg);
                        }
                    }

                    @Override
                    protected void requestComplete() {

                    }
                });
    }
}

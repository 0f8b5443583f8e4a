/*
 * Runs a currency recharge for IPayCurrencyView in two steps. getChargeObject asks the server for
 * a charge object and hands its text to the Ping++ SDK, which runs the payment in the given
 * activity. getChargeStatus then asks the server whether the recharge for an order succeeded. Both
 * read the cached token, stop early when checkToken rejects it, and call showLoading before the
 * request and closeLoading in requestComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.currency.CreateRechargeObjectRes;
import com.lannovia.hippocommune_android.model.api.bean.currency.RechargeStatusRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayCurrencyView;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.pingplusplus.android.Pingpp;

public class PayCurrencyPresenter extends BasePresenter<IPayCurrencyView> {

    private static final String TAG = "PayCurrencyPresenter";

    public PayCurrencyPresenter(IPayCurrencyView view) {
        this.attachView(view);
    }

    /**
     * 获取充值对象
     *
     * @param orderType 充值类型
     */
    public void getChargeObject(final String paytype,final String orderType,final String orderId, final Activity activity) {

        // paytype, orderType and orderId go to the server unchanged; the activity is used only to
        // start the payment.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        Log.d("TAG","充值参数payType:"+paytype+",orderID:"+orderId+",orderType:"+orderType);
        addApiSubScribe(ServiceFactory.getCurrencyService().createRechargeObject(token, paytype, orderId, orderType),
                new ResponseSubscriber<CreateRechargeObjectRes>() {
                    @Override
                    protected void requestSuccess(CreateRechargeObjectRes createRechargeObjectRes) {
                        if (createRechargeObjectRes != null) {
                            // The charge text is the string form of getData(). When it is empty
                            // the payment is not started and nothing tells the view.
                            String charge = createRechargeObjectRes.getData().toString();
                            Log.d("TAG","充值参数回掉:"+charge);
                            if (!TextUtils.isEmpty(charge)) {
                                // From here the payment runs inside the Ping++ SDK. This presenter
                                // receives no result from it, so confirming the outcome is left to
                                // getChargeStatus.
                                Pingpp.createPayment(activity, charge);
                            }
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // Unlike getChargeStatus, a failure here shows the server message to the
                        // user as a toast before logging it.
                        MakeToast.create(PandaApp.getAppContext(), msg);
                        failLog(TAG, "getChargeObject", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * 获取充值上传状态
     */
    public void getChargeStatus(@NonNull final String orderID, @NonNull final String orderType) {

        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getCurrencyService().getRechargeStatus(token, orderID, orderType),
                new ResponseSubscriber<RechargeStatusRes>() {
                    @Override
                    protected void requestSuccess(RechargeStatusRes rechargeStatusRes) {
                        // A null response calls neither view callback.
                        if (rechargeStatusRes != null) {
                            Log.d("TAG","充值的orderID:+"+orderID+"orderType:"+orderType);
                            Log.d("TAG","充值成功的状态:"+1);
                            Log.d("TAG","获取的充值状态:"+rechargeStatusRes.getData());
                            // Only the exact string "1" counts as success and passes the two
                            // success messages and the expiry to the view. Any other value,
                            // including null, calls onPayCurrencyFail.
                            if ("1".equals(rechargeStatusRes.getData())) {
                                attachedView.onPayCurrencySuccess(rechargeStatusRes.getSussmsg(),rechargeStatusRes.getSussmsg1(),rechargeStatusRes.getExpire_datetime());
                            } else {
                                attachedView.onPayCurrencyFail();
                            }
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getChargeStatus", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }
}

/*
 * Handles rent payment for IPayRentView. initPayRent loads the form data and then chains a request
 * for the user's usable coupons. commitPayRent submits the payment with a coupon and rent period,
 * and createPayment sends a similar request through the lease service. initPayRent and
 * commitPayRent check the cached token first; getCanBeUseCouponsList and createPayment skip that
 * check. Both payment paths report success through the same commitSuccess callback.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.PayRentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayRentView;
import com.lannovia.hippocommune_android.util.MakeLog;

import java.util.List;

/**
 * 租金支付的Presenter
 */
public class PayRentPresenter extends BasePresenter<IPayRentView> {

    private static final String TAG = "PayRentPresenter";

    public PayRentPresenter(IPayRentView view) {
        this.attachView(view);
    }


    /**
     * 初始化租金支付
     *
     * @param roomId  房间id
     * @param orderID 订单ID
     */
    public void initPayRent(@Nullable String roomId, @Nullable String orderID) {

        // The token is final so that the success callback can reuse it for the coupon request.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getFunctionService().initPayRent(token, roomId, orderID),
                new ResponseSubscriber<PayRentInitRes>() {
                    @Override
                    protected void requestSuccess(PayRentInitRes payRentInitRes) {
                        PayRentInitRes.PayRentInit payRentInit = payRentInitRes.getData();
                        if (payRentInit != null) {
                            // The coupon request starts only after initForm has run, so coupons
                            // arrive for a form that already exists. With null init data, neither
                            // the form nor the coupons are loaded.
                            attachedView.initForm(payRentInit);
                            //获取优惠券数据
                            getCanBeUseCouponsList(token,"0","1");

                        } else
                            MakeLog.create(2, TAG, "initPayRent", "null exception", "pay rent init data is null");
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "initPayRent", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * 提交支付租金
     *
     * @param payType  支付方式
     * @param orderID  订单id
     * @param roomId   房间号ID
     * @param couponId 优惠券ID
     * @param orderType 支付类型
     * @param expite_sta  开始租金的日期
     * @param expite_end  结束的租金的日期
     */
    public void commitPayRent(@NonNull String payType, String orderID, String roomId,
                              String couponId, String orderType,String expite_sta,String expite_end,String extra) {
        // The rent period goes out as expite_sta and expite_end, and extra is passed along
        // unchanged with the other arguments.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        Log.d("TAG","payType:"+payType);
        Log.d("TAG","orderID:"+orderID);
        Log.d("TAG","roomID:"+roomId);
        Log.d("TAG","couponsID:"+couponId);
        Log.d("TAG","order_type:"+orderType);
        Log.d("TAG","expire_start:"+expite_sta);

        addApiSubScribe(ServiceFactory.getFunctionService().
                        commitPayRent(token, payType, orderID, roomId, couponId,orderType,expite_sta,expite_end,extra),
                new ResponseSubscriber<PayRentRes>() {
                    @Override
                    protected void requestSuccess(PayRentRes payRentRes) {
                        PayRentRes.PayRent payRent = payRentRes.getData();
                        // A null payload gives no commitSuccess, and failures are only logged.
                        if (payRent != null) {
                            attachedView.commitSuccess(payRent);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "commitPayRent", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * Requests coupons by status and type, with null for the last two query values; initPayRent
     * calls it with status "0" and type "1".
     */
    public void getCanBeUseCouponsList(@NonNull  String token, @NonNull String couponStatus, @Nullable final String type) {
        addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token, couponStatus, type, null, null),
                new ResponseSubscriber<CouponsRes>() {

                    @Override
                    protected void requestSuccess(CouponsRes couponsRes) {
                        List<Coupons> dataList = couponsRes.getData();
                        Log.e("dataList",String.valueOf(dataList));
                        // A non-null list, even an empty one, goes to onUpdateData and loading is
                        // closed here; a null list does neither.
                        if (dataList != null){
                            attachedView.onUpdateData(dataList);
                            attachedView.closeLoading();
                        }
                    }
                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getCanBeUseCouponsList", code, msg);
                    }

                    @Override
                    protected void requestComplete() {


                    }
                });
    }
    public void createPayment(String orderId, String roomId, String orderType,
                              String extra, String payType,String couponId) {
        // Unlike commitPayRent, this neither checks the token nor calls showLoading, yet
        // requestComplete still calls closeLoading. It goes through the lease service but produces
        // the same PayRentRes and commitSuccess callback.
        final String token = AppCacheModel.getValue("token");

        addApiSubScribe(ServiceFactory.getMyLeaseService().createPayment(token,orderId,roomId,orderType,extra,payType,couponId)
                , new ResponseSubscriber<PayRentRes>() {
            @Override
            protected void requestSuccess(final PayRentRes payRentRes) {
                PayRentRes.PayRent payRent = payRentRes.getData();
                if (payRent != null) {
                    attachedView.commitSuccess(payRent);
                }
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "createPayment", code, msg);
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

        });
    }
}

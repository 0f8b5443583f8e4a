/*
 * Prepares and submits laundry orders. getInitData chains up to three requests: pickup addresses
 * for a project, then the pickup time list, then the user's coupons if asked. Each request starts
 * only from the success hook of the one before, and the gathered results reach the view in one
 * onGetInitDataSuccess call. createOrder sends the chosen project, module, room, pickup time,
 * contact details and optional coupon, address and time ids, then hands the created order to the
 * view. The same literal "6" is passed to the time list, the coupon query and createOrder.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.WashClothesFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IClothesOrderView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗衣订单
 */

public class ClothesOrderPresenter extends BasePresenter<IClothesOrderView> {

    /**
     * Log entries from this class are written under "GoodsOrderPresenter", not under its own class
     * name.
     */
    private static final String TAG = "GoodsOrderPresenter";


    public ClothesOrderPresenter(IClothesOrderView attachedView) {
        attachView(attachedView);
    }

    /**
     * 初始化取件页面数据（取件地址列表 取件时间段列表）
     *
     * @param projectId      项目ID
     * @param isNeedCoupons 是否需要优惠券
     */
    public void getInitData(@NonNull String projectId, final boolean isNeedCoupons) {
        // The token is final because the coupon request, nested two levels down, reuses it.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is closed explicitly at each end of the chain. The requestComplete hooks of the
        // address and time subscribers are empty, so only these explicit calls and the coupon
        // subscriber close the indicator.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, projectId), new ResponseSubscriber<FetchAddressRes>() {
            @Override
            protected void requestSuccess(FetchAddressRes response) {
                // The list is final so that the nested time and coupon callbacks can pass it to
                // the view.
                final List<FetchAddress> addressList = response.getData();
                // An empty address list stops the chain with a toast, and the loading indicator is
                // closed on this path.
                if (addressList != null && addressList.size() > 0) {
                    // The time list request takes neither the token nor the project id, only the
                    // literal "6".
                    addApiSubScribe(ServiceFactory.getGoodsService().initClothesFetchTimeList("6"), new ResponseSubscriber<WashClothesFetchTimeRes>() {
                        @Override
                        protected void requestSuccess(WashClothesFetchTimeRes timeRes) {
                            // When coupons are wanted, the view update waits for a third request;
                            // otherwise it happens right here.
                            if (isNeedCoupons) {
                                //优惠券列表
                                addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token, "0", "6", null, null),
                                        new ResponseSubscriber<CouponsRes>() {
                                            @Override
                                            protected void requestSuccess(CouponsRes response) {
                                                final List<Coupons> couponsList = response.getData();
                                                // A null coupon list is passed on as an empty one, so
                                                // the view shows that there are no coupons.
                                                attachedView.onGetInitDataSuccess(addressList, timeRes.getData(),
                                                        timeRes.getIn_data(),timeRes.getTime_arr(),
                                                        couponsList != null ? couponsList : new ArrayList<Coupons>());
                                            }

                                            @Override
                                            protected void requestComplete() {
                                                // This is the only subscriber in the chain whose
                                                // complete hook closes the loading indicator.
                                                attachedView.closeLoading();
                                            }

                                            @Override
                                            protected void requestFail(String errorCode, String message) {
                                                // If the coupon request fails, the addresses and
                                                // times already loaded are dropped: the view gets
                                                // only the toast and never gets
                                                // onGetInitDataSuccess.
                                                failLog(TAG, "getInitData", errorCode, message);
                                                MakeToast.create(PandaApp.getAppContext(), message);
                                                attachedView.closeLoading();
                                            }
                                        });
                            } else {
                                // Here coupons come through as null, while the coupon branch
                                // always passes a list, even an empty one.
                                attachedView.onGetInitDataSuccess(addressList, timeRes.getData(),
                                        timeRes.getIn_data(),timeRes.getTime_arr(), null);
                                attachedView.closeLoading();
                            }
                        }

                        @Override
                        protected void requestComplete() {
                        }

                        @Override
                        protected void requestFail(String errorCode, String message) {
                            // A failed time list request ends the chain before any coupon query is
                            // made.
                            failLog(TAG, "getInitData", errorCode, message);
                            MakeToast.create(PandaApp.getAppContext(), message);
                            attachedView.closeLoading();
                        }
                    });
                } else {
                    // A null or empty address list is treated as a server error, and loading must
                    // be closed here because the outer complete hook does nothing.
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    attachedView.closeLoading();
                }
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String errorCode, String message) {
                // If the first request fails, the chain stops and the indicator opened before it
                // is closed.
                failLog(TAG, "getInitData", errorCode, message);
                MakeToast.create(PandaApp.getAppContext(), message);
                attachedView.closeLoading();
            }
        });
    }

    /**
     * 创建洗衣订单
     *
     * @param projectId      项目ID
     * @param modelId        模块ID
     * @param roomId         房间ID
     * @param fetchTime      取件时间
     * @param contactName    联系人姓名
     * @param contactPhone   联系人电话
     * @param address        取件地址
     * @param remark         备注
     * @param couponId       优惠券ID
     * @param fetchAddressId 取件地址ID
     */
    public void createOrder(@NonNull String projectId,
                            @NonNull String modelId,
                            @NonNull String roomId,
                            @NonNull String fetchTime,
                            @NonNull String contactName,
                            @NonNull String contactPhone,
                            @NonNull String address,
                            @NonNull String remark,
                            String couponId,
                            String fetchAddressId,
                            String timeId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // couponId, fetchAddressId and timeId may be null and are forwarded unchanged. The service
        // takes couponId before the contact fields, which is a different order from this method's
        // parameters.
        addApiSubScribe(ServiceFactory.getGoodsService().createOrder(token, "6", projectId,
                modelId, roomId, fetchTime, couponId, contactName, contactPhone, address, remark, fetchAddressId,timeId),
                new ResponseSubscriber<CreateOrderRes>() {
                    @Override
                    protected void requestSuccess(CreateOrderRes response) {
                        CreateOrder order = response.getData();
                        // A success response without order data gets a toast and no view callback.
                        if (order != null) {
                            attachedView.onCommitOrderSuccess(order);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String errorCode, String message) {
                        failLog(TAG, "createOrder", errorCode, message);
                        // The server message is shown as well as logged, and closing loading is
                        // left to the complete hook.
                        MakeToast.create(PandaApp.getAppContext(), message);
                    }
                });
    }


}

/*
 * Prepares and submits the order-confirmation screen for IConfirmGoodsOrderView. getInitData runs
 * three requests in strict order, each started from the previous one's success callback: pickup
 * addresses for the project, delivery times for the shop type, then the user's coupons of a ticket
 * type derived from the shop type. Only when all three succeed does the view receive them together
 * in onGetInitDataSuccess. The outer two completion callbacks are empty, so loading is closed by
 * the innermost completion, by a failing step, or when no addresses come back. createOrder sends
 * the filled-in order and hands the created order to the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchTimeRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IConfirmGoodsOrderView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务 - 提交订单
 */

public class GoodsOrderPresenter extends BasePresenter<IConfirmGoodsOrderView> {
    /**
     * Tag passed to the failLog calls in this class.
     */
    private static final String TAG = "GoodsOrderPresenter";

    public GoodsOrderPresenter(IConfirmGoodsOrderView view) {
        super.attachView(view);
    }

    /**
     * 初始化支付页面，获取地址，获取可配送时间列表, 获取优惠券
     *
     * @param projectId 项目id
     * @param shopType  商城类型
     */
    public void getInitData(@NonNull String shopType, @NonNull String projectId) {
        // token is final because the nested coupon request reads it as well.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        // First step of the chain, which fetches the address list for the project.
        addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, projectId), new ResponseSubscriber<FetchAddressRes>() {
            @Override
            protected void requestSuccess(FetchAddressRes addressRes) {
                // The list is declared without a type argument. It is final so the nested
                // callbacks can still use it after the later requests return.
                final List addressList = addressRes.getData();
                // With no addresses the chain stops, so onGetInitDataSuccess does not run
                // and loading is closed here.
                if (addressList == null || addressList.size() <= 0) {
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                    attachedView.closeLoading();
                } else {
                    // Second step, started only once addresses have arrived; the time-list request
                    // sends shopType but no token.
                    addApiSubScribe(ServiceFactory.getGoodsService().initFetchTimeList(shopType), new ResponseSubscriber<FetchTimeRes>() {
                        @Override
                        protected void requestSuccess(FetchTimeRes timeRes) {
                            //获取优惠券类型
                            String ticket_type;
                            // Maps the shop type to a coupon ticket type: "1" gives "2", "2" gives
                            // "7", "3" gives "5", and any other value falls back to "2"; e.g.
                            // shopType "3" fetches coupons of type "5".
                            switch (shopType) {
                                case "1":
                                    ticket_type = "2";
                                    break;
                                case "2":
                                    ticket_type = "7";
                                    break;
                                case "3":
                                    ticket_type = "5";
                                    break;
                                default:
                                    ticket_type = "2";
                            }
                            // Third step fetches the user's coupons, passing "0" and the derived
                            // ticket type, with the last two parameters null.
                            addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token, "0", ticket_type, null, null), new ResponseSubscriber<CouponsRes>() {
                                @Override
                                protected void requestSuccess(CouponsRes couponsRes) {
                                    List<Coupons> couponsList = couponsRes.getData();
                                    // The view needs a list, so a null coupon list is passed on as
                                    // an empty one.
                                    attachedView.onGetInitDataSuccess(addressList, timeRes.getData(),
                                            couponsList != null ? couponsList : new ArrayList<Coupons>());
                                }

                                @Override
                                protected void requestComplete() {
                                    // On the success path, loading is closed only here, because
                                    // both outer completion callbacks are empty.
                                    attachedView.closeLoading();
                                }

                                @Override
                                protected void requestFail(String code, String msg) {
                                    failLog(TAG, "getInitData", code, msg);
                                    MakeToast.create(PandaApp.getAppContext(), msg);
                                    attachedView.closeLoading();
                                }
                            });
                        }

                        // Left empty so the loading indicator stays up while the coupon request
                        // runs.
                        @Override
                        protected void requestComplete() {
                        }

                        @Override
                        protected void requestFail(String code, String msg) {
                            failLog(TAG, "getInitData", code, msg);
                            MakeToast.create(PandaApp.getAppContext(), msg);
                            attachedView.closeLoading();
                        }
                    });
                }
            }

            // Left empty so the loading indicator stays up while the later steps of the chain run.
            @Override
            protected void requestComplete() {
            }

            @Override
            protected void requestFail(String code, String msg) {
                // A failed address request ends the chain, so loading is closed here.
                failLog(TAG, "getInitData", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
                attachedView.closeLoading();
            }
        });
    }

    /**
     * 提交订单
     */
    public void createOrder(@NonNull String shopType, @NonNull String projectId, @NonNull String roomId,
                            @NonNull String contactPerson, @NonNull String phone, @NonNull String fetchTime,
                            @NonNull String total, @NonNull String cutOff, @NonNull String orderJson,
                            String fetchType, String couponsId, String message) {
        // The token is read and checked before loading is shown, so a rejected token shows no
        // loading dialog.
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        // Logs the order JSON at debug level under the literal tag "TAG", not the class TAG
        // constant.
        Log.d("TAG", "goodsListJson：" + orderJson);
        // fetchType is sent in a different position from the parameter list, after phone.
        addApiSubScribe(ServiceFactory.getGoodsService().createOrder(token, shopType, projectId, roomId, contactPerson,
                phone, fetchType, fetchTime, total, cutOff, orderJson, couponsId, message),
                new ResponseSubscriber<CreateOrderRes>() {
            @Override
            protected void requestSuccess(CreateOrderRes createOrderRes) {
                // A null order is reported as a server-error toast, and onCommitOrderSuccess is
                // not called.
                CreateOrder order = createOrderRes.getData();
                if (order != null) {
                    attachedView.onCommitOrderSuccess(order);
                } else {
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }
            }

            @Override
            protected void requestComplete() {
                // closeLoading pairs with the showLoading made before the request.
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "createOrder", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}

/*
 * Prepares and submits a breakfast order. getInitData chains three requests, each started only
 * from the previous one's success: the pickup addresses for the project, then the breakfast pickup
 * times, then the user's coupons. It hands all three to the view in one callback. Because the two
 * outer requestComplete methods are empty, the loading indicator shown at the start is closed only
 * by the innermost request or by an explicit closeLoading on each failure path. createOrder posts
 * the cart and pickup details as a breakfast order and passes the created order back.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.BreakfastFetchTimeRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrder;
import com.lannovia.hippocommune_android.model.api.bean.goods.CreateOrderRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IBreakfastOrderView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

public class BreakfastOrderPresenter extends BasePresenter<IBreakfastOrderView> {

    private static final String TAG = "GoodsOrderPresenter";

    public BreakfastOrderPresenter(IBreakfastOrderView attach) {
        attachView(attach);
    }

    /**
     * 初始化数据：
     * 1、默认地址
     * 2、取餐时间
     * 3、可使用优惠券
     *
     * @param projectId 项目id
     */
    public void getInitData(@NonNull String projectId) {
        // Declared final because the nested coupon request, two callbacks deep, reuses it.
        final String token = AppCacheModel.getValue("token");
        // A rejected token returns before any loading indicator is shown.
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        // This is step one, the pickup addresses for the given project; the list is kept final so
        // the innermost callback can hand it to the view.
        addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, projectId),
                new ResponseSubscriber<FetchAddressRes>() {
                    @Override
                    protected void requestSuccess(FetchAddressRes res) {
                        final List<FetchAddress> fetchAddressList = res.getData();
                        // An empty or missing address list stops the chain here, so times and
                        // coupons are never requested.
                        if (fetchAddressList != null && fetchAddressList.size() > 0) {
                            // 获取取餐时间
                            addApiSubScribe(ServiceFactory.getGoodsService().initBreakfastFetchTimeList(
                                    BreakfastPresenter.TYPE_BREAKFAST),
                                    new ResponseSubscriber<BreakfastFetchTimeRes>() {
                                        @Override
                                        protected void requestSuccess(final BreakfastFetchTimeRes timeRes) {
                                            // 获取可用优惠券
                                            addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token,
                                                    "0", "3", null, null),
                                                    new ResponseSubscriber<CouponsRes>() {
                                                        @Override
                                                        protected void requestSuccess(CouponsRes couponsRes) {
                                                            // Only the coupon list gets a null fallback; the
                                                            // address list was checked non-empty above, and the
                                                            // pickup times go to the view unchecked.
                                                            List<Coupons> couponsList = couponsRes.getData();
                                                            // The view reads the list, so a null coupon list is
                                                            // passed on as an empty one.
                                                            attachedView.onGetInitDataSuccess(fetchAddressList,
                                                                    timeRes.getData(), couponsList != null ? couponsList : new ArrayList<Coupons>());
                                                        }

                                                        // On the success path, only this innermost
                                                        // completion closes the loading indicator.
                                                        @Override
                                                        protected void requestComplete() {
                                                            attachedView.closeLoading();
                                                        }

                                                        @Override
                                                        protected void requestFail(String code, String msg) {
                                                            // A coupon failure discards the addresses and times
                                                            // already loaded, and the view gets no init
                                                            // callback.
                                                            failLog(TAG, "getInitData", code, msg);
                                                            MakeToast.create(PandaApp.getAppContext(), msg);
                                                            attachedView.closeLoading();
                                                        }
                                                    });
                                        }

                                        // Left empty so the indicator stays open while the coupon
                                        // request, started from requestSuccess, is running; this
                                        // request's failure path closes it itself.
                                        @Override
                                        protected void requestComplete() {
                                        }

                                        @Override
                                        protected void requestFail(String code, String msg) {
                                            // A pickup-time failure ends the chain before coupons
                                            // are requested.
                                            failLog(TAG, "getInitData", code, msg);
                                            MakeToast.create(PandaApp.getAppContext(), msg);
                                            attachedView.closeLoading();
                                        }
                                    });
                        } else {
                            // Example: a project with no pickup addresses shows the server-error
                            // toast, and loading is closed here because no later request will
                            // close it.
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                            attachedView.closeLoading();
                        }
                    }

                    // Empty for the same reason as the pickup-time request: loading has to stay
                    // open into the nested requests.
                    @Override
                    protected void requestComplete() {
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // An address failure ends the chain before either later request.
                        failLog(TAG, "getInitData", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * 创建订单
     *
     * @param projectId     项目ID
     * @param roomId        房间ID
     * @param contactPerson 联系人
     * @param phone         联系电话
     * @param fetchTime     取餐时间
     * @param total         总价
     * @param cutOff        优惠金额(已减去优惠券金额)
     * @param orderJson     购物车
     * @param fetchType     取餐方式
     * @param couponsId     优惠券ID
     * @param message       备注
     */
    public void createOrder(@NonNull String projectId, @NonNull String roomId, @NonNull String contactPerson,
                            @NonNull String phone, @NonNull String fetchTime,
                            @NonNull String total, @NonNull String cutOff, @NonNull String orderJson,
                            String fetchType, String couponsId, String message) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();

        // The order type is always breakfast; the argument order differs from this method's, with
        // fetchType placed after phone.
        addApiSubScribe(ServiceFactory.getGoodsService().createOrder(token, BreakfastPresenter.TYPE_BREAKFAST,
                projectId, roomId, contactPerson, phone, fetchType, fetchTime,
                total, cutOff, orderJson, couponsId, message),
                new ResponseSubscriber<CreateOrderRes>() {
                    @Override
                    protected void requestSuccess(CreateOrderRes res) {
                        CreateOrder createOrder = res.getData();
                        // A success response without order data shows the server-error toast
                        // instead of calling onCommitOrderSuccess.
                        if (createOrder != null) {
                            attachedView.onCommitOrderSuccess(createOrder);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        // Unlike getInitData, this single request closes loading only here.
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

/*
 * Drives the move-out screen in two steps: getRefundDate fetches the allowed date range and exit
 * types for an order, and requestReturnRent submits the chosen dates, exit type, rating and
 * feedback. Both read the cached token, return early when checkToken rejects it, show loading and
 * close it in requestComplete; failures are only logged. The view receives the date range through
 * onGetDateSuccess and the submit result through onRequestSuccess with the reply's two description
 * strings.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.rent.RefundData;
import com.lannovia.hippocommune_android.model.api.bean.rent.RefundDateRes;
import com.lannovia.hippocommune_android.model.api.bean.rent.RequestReturnRentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IReturnRentView;
import com.lannovia.hippocommune_android.util.MakeLog;

/**
 * 退租页面逻辑处理类
 */

public class ReturnRentPresenter extends BasePresenter<IReturnRentView> {
    private static final String TAG = "ReturnRentPresenter";

    public ReturnRentPresenter(IReturnRentView view) {
        attachView(view);
    }

    /**
     * 获取退房时间
     *
     * @param o_sn 订单编号
     */
    public void getRefundDate(String o_sn) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        ResponseSubscriber<RefundDateRes> subscriber = new ResponseSubscriber<RefundDateRes>() {
            @Override
            protected void requestSuccess(RefundDateRes bean) {
                // A null data object is ignored without a log, while data with a missing start or
                // end is logged as an API error. In either case the view gets no date callback, so
                // only closeLoading reaches it.
                RefundData data = bean.getData();
                if (data != null) {
                    String start = data.getStart();
                    String end = data.getEnd();
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        // Both bounds must be non-empty: for example, a non-empty start with an
                        // empty end goes to the log branch, not to the view.
                        attachedView.onGetDateSuccess(start, end, data.getExit_type_list());
                    } else {
                        //服务器返回数据为空，打印提示
                        MakeLog.create(2, TAG, "getRefundDate",
                                "date is empty", "api wrong");
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog(TAG, "getRefundDate", errorCode, errorMsg);
            }
        };
        addApiSubScribe(ServiceFactory.getReturnRentService().getRefundDate(token, o_sn), subscriber);
    }

    /**
     * 提交退租申请
     *
     * @param oSn       订单编号
     * @param start     退租开始时间
     * @param end       退租结束时间
     * @param stars     评分
     * @param exitValue 其他退租原因
     * @param goodValue 满意之处
     * @param badValue  不满意之处
     */
    public void requestReturnRent(String oSn, String start, String end, String exit_type, String stars,
                                  String exitValue, String goodValue, String badValue) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // Loading is shown after the token check, so an early return leaves nothing open;
        // requestComplete closes it.
        attachedView.showLoading();
        ResponseSubscriber<RequestReturnRentRes> subscriber = new ResponseSubscriber<RequestReturnRentRes>() {
            @Override
            protected void requestSuccess(RequestReturnRentRes bean) {
                attachedView.onRequestSuccess(bean.getDesc(), bean.getDesc1());
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog(TAG, "requestReturnRent", errorCode, errorMsg);
            }
        };
        // Arguments go to the service in its positional order: token, order number, start, end,
        // exit type, stars, then the three free-text fields. Swapping any two strings still
        // compiles but sends the wrong fields.
        addApiSubScribe(ServiceFactory.getReturnRentService().requestReturnRent(token, oSn, start, end, exit_type,
                        stars, exitValue,
                        goodValue, badValue), subscriber);
    }
}

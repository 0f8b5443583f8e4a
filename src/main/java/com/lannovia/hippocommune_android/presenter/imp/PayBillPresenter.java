/*
 * Runs the electricity bill flow against two services. It loads the rooms that can be paid for,
 * submits a bill with an amount and a meter number, and asks the meter service to switch a room's
 * power back on. Each call reads the cached token, stops when checkToken rejects it, shows loading
 * and closes it in requestComplete. Only the initial load and the power-on call report failures to
 * the view; a failed bill submission is only logged.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.BillInit;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.bean.mine.BillInitRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayBillView;

import java.util.ArrayList;

/**
 * 生活缴费（电费）：初始化可缴费的房间，提交账单，合闸
 */
public class PayBillPresenter extends BasePresenter<IPayBillView> {

    private static final String TAG = "PayBillPresenter";

    public PayBillPresenter(IPayBillView view) {
        this.attachView(view);
    }

    /**
     * 获取可缴费的房间
     *
     * @param payType 缴费类型（5-电费）
     */
    public void initPayBill(String payType) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getFunctionService().initPayBill(token, payType),
                new ResponseSubscriber<BillInitRes>() {
                    @Override
                    protected void requestSuccess(BillInitRes billInitRes) {
                        ArrayList<BillInit> data = billInitRes.getData();
                        // A null or empty list of payable rooms leaves the form uninitialised and
                        // sends nothing to the view.
                        if (data != null && data.size() > 0) {
                            attachedView.initForm(data);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // The view shows its own dialog for arrears; other failures get the toast.
                        if (!ResponseCode.REQUEST_ARREARS.getCode().equals(code)) {
                            failLog(TAG, "initPayBill", code, msg);
                        }
                        attachedView.loadError(code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * 提交缴费账单
     *
     * @param payType 缴费类型（5-电费）
     * @param amount  金额
     * @param number  表号
     */
    public void commitBill(String payType, String amount, String number) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // amount and number are sent as the caller's strings, with no format or range check here,
        // so they must be valid before this call.
        addApiSubScribe(ServiceFactory.getFunctionService().commitPayBill(token, payType, amount, number),
                new ResponseSubscriber<BillCommitRes>() {
                    @Override
                    protected void requestSuccess(BillCommitRes billCommitRes) {
                        BillCommitRes.BillCommit billCommit = billCommitRes.getData();
                        // A null bill payload produces no callback at all, so the view gets
                        // neither commitSuccess nor an error.
                        if (billCommit != null) {
                            attachedView.commitSuccess(billCommit);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "commitBill", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    /**
     * 合闸：缴费后给房间的电表送电
     *
     * @param roomId    房间ID
     * @param projectId 项目ID
     */
    public void HeZha(String roomId, String projectId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // Power-on goes through the ammeter service, not the function service used for billing,
        // and is keyed by room and project rather than by bill.
        addApiSubScribe(ServiceFactory.getAmmeterService().heZha(token, roomId, projectId),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse result) {
                        String msg = result.getSussmsg();
                        // The server's success message is preferred. An empty or null one falls
                        // back to a fixed default text, so HeZhaSuccess always has something to
                        // show.
                        attachedView.HeZhaSuccess(TextUtils.isEmpty(msg) ? "合闸成功" : msg);
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // The view shows its own failure toast, so this is only logged.
                        NetFail(code, msg);
                        attachedView.HeZhaError(msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }
}

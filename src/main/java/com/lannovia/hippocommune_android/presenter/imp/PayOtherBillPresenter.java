/*
 * Loads the list of payable items for a miscellaneous bill and submits a bill for one of them, for
 * IPayOtherBillView. Both methods read the cached token, return early when checkToken rejects it,
 * show the loading state, and close it in requestComplete. Results reach the view only when the
 * server sends non-empty data.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.model.api.bean.mine.BillCommitRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.bean.OtherPayBillProjectBean;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPayOtherBillView;

import java.util.ArrayList;

public class PayOtherBillPresenter extends BasePresenter<IPayOtherBillView> {

    public PayOtherBillPresenter(IPayOtherBillView view) {
        this.attachView(view);
    }

    /**
     * Fetches the bill items that the view uses to build its form.
     */
    public void initPayBill() {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getFunctionService().initOtherPayBill(token),
                new ResponseSubscriber<OtherPayBillProjectBean>() {
                    @Override
                    protected void requestSuccess(OtherPayBillProjectBean otherPayBillProjectBean) {
                        // The cast needs getData to return an ArrayList at runtime. A null or
                        // empty list never calls initForm.
                        ArrayList<OtherPayBillProjectBean.DataBean> data =
                                (ArrayList<OtherPayBillProjectBean.DataBean>) otherPayBillProjectBean.getData();
                        if (data != null && data.size() > 0) {
                            attachedView.initForm(data);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("PayBillPresenter", "initPayBill", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }

    public void commitBill(String number,String projectId,String money) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        // projectId should come from the items given by initPayBill; number (the room number) and
        // money go to the server unchanged.
        addApiSubScribe(ServiceFactory.getFunctionService().commitPayOtherBill(token,number,projectId,money),
                new ResponseSubscriber<BillCommitRes>() {
                    @Override
                    protected void requestSuccess(BillCommitRes billCommitRes) {
                        // commitSuccess receives only the inner BillCommit, and a null one gives
                        // no view callback. Failures are only logged, with no message passed to
                        // the view.
                        BillCommitRes.BillCommit billCommit = billCommitRes.getData();
                        if (billCommit != null) {
                            attachedView.commitSuccess(billCommit);
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("PayBillPresenter", "commitBill", code, msg);
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }
                });
    }
}

/*
 * Drives a repair order list screen: getFixOrderList pages through the orders of one status using
 * a cursor id, and changeStatus updates a single order and reports back. Both read the cached
 * token and return without a request when checkToken rejects it. Paging state lives in the view:
 * the lastid from each response is handed to it and has to come back as lastId for the next page.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrder;
import com.lannovia.hippocommune_android.model.api.bean.order.FixOrderRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFixOrderListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class FixOrderListPresenter extends BasePresenter<IFixOrderListView> {
    private static final String TAG = "FixOrderListPresenter";
    public FixOrderListPresenter( IFixOrderListView view) {
        attachView(view);
    }
    public void getFixOrderList( @NonNull final String status, String lastId ){
        String token = AppCacheModel.getValue("token");
        if(!checkToken(token)){
            return;
        }
        addApiSubScribe(ServiceFactory.getGoodsService().getFixOrderList(token,status, lastId, null), new ResponseSubscriber<FixOrderRes>() {
            @Override
            protected void requestSuccess(FixOrderRes fixOrderRes) {
                List<FixOrder> data = fixOrderRes.getData();
                if(data != null){
                    // An empty lastId means a first load, so the list is replaced even when the
                    // result is empty. A non-empty lastId means a later page, where an empty
                    // result ends paging. Example: a call with lastId null refreshes the list; the
                    // next call, with the returned lastid, either appends rows or reports no more
                    // data.
                    if (TextUtils.isEmpty(lastId)) {
                        attachedView.onRefreshData(data, fixOrderRes.getLastid());
                    } else {
                        if (data.size() > 0) {
                            attachedView.onUpdateData(data, fixOrderRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                    return;
                }
                // A null data list is treated as a server error and shown as a toast. Ending the
                // list's loading state is left to requestComplete.
                MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG,"getFixOrderList", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    public void changeStatus(@NonNull String orderId, @NonNull String status, String appointment){
        String token = AppCacheModel.getValue("token");
        if(!checkToken(token)){
            return;
        }
        // The loading dialog opened here is closed only in requestComplete. A failure also shows
        // the server's message as a toast.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getGoodsService().changeFixOrderStatus(token,orderId,status,appointment), new ResponseSubscriber<BaseResponse>() {
            @Override
            protected void requestSuccess(BaseResponse response) {
                attachedView.onChangeStatusSuccess();
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG,"changeStatus", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }
}

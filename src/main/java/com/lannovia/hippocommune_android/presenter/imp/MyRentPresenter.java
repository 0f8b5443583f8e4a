/*
 * Loads the current user's leases page by page into a generic list view. A missing token ends the
 * call before any request is made. Otherwise the response is split by the request's lastID into a
 * first-page refresh, an appended page or an end-of-list signal, and completion goes to
 * onComplete.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.mine.MyRentRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 我的租约列表
 */
public class MyRentPresenter extends BasePresenter<IListView<MyRentRes.RentRecord>> {

    private static final String TAG = "MyRentPresenter";

    public MyRentPresenter(IListView<MyRentRes.RentRecord> view) {
        attachView(view);
    }

    /**
     * 获取我的租约
     *
     * @param lastID 分页ID，为空时取第一页
     */
    public void getMyRentList(@Nullable final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getMineService().getMyRent(token, lastID),
                new ResponseSubscriber<MyRentRes>() {
                    @Override
                    protected void requestSuccess(MyRentRes res) {
                        List<MyRentRes.RentRecord> records = res.getData();
                        if (records != null) {
                            // Example: a first call with lastID null that returns lastid "37"
                            // refreshes the list. The view then calls again with "37", and an
                            // empty result for that call produces onNoMoreData. A null records
                            // list is ignored in every case.
                            if (TextUtils.isEmpty(lastID)) { //第一页
                                attachedView.onRefreshData(records, res.getLastid());
                            } else if (records.size() > 0) { // 分页
                                attachedView.onUpdateData(records, res.getLastid());
                            } else { // 没有数据了
                                attachedView.onNoMoreData();
                            }
                        }
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.onComplete();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getMyRentList", code, msg);
                    }
                });
    }
}

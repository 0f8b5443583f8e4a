/*
 * Fetches one page of the current user's coupons, filtered by use status and optionally by type,
 * and routes it to the generic list view. Paging follows the lastID contract: an empty lastID
 * refreshes, a non-empty one with results appends, and a non-empty one with no results ends
 * paging.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.model.api.bean.coupons.Coupons;
import com.lannovia.hippocommune_android.model.api.bean.coupons.CouponsRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;

import java.util.List;

/**
 * 我的优惠券列表
 */
public class MyCouponsPresenter extends BasePresenter<IListView<Coupons>> {

    private static final String TAG = "MyCouponsPresenter";

    public MyCouponsPresenter(IListView<Coupons> view) {
        attachView(view);
    }

    /**
     * 获取我的优惠券
     *
     * @param status 使用状态（0-未使用）
     * @param type   优惠券类型，为空时取全部
     * @param lastID 分页ID，为空时取第一页
     */
    public void getMyCouponsList(@NonNull String status, @Nullable String type,
                                 @Nullable final String lastID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // The last argument to getMyCoupons is always null from this presenter. status, type and
        // lastID are forwarded unchanged, so a null type reaches the service as null.
        addApiSubScribe(ServiceFactory.getCouponsService().getMyCoupons(token, status, type, lastID, null),
                new ResponseSubscriber<CouponsRes>() {
                    @Override
                    protected void requestSuccess(CouponsRes res) {
                        List<Coupons> coupons = res.getData();
                        if (coupons != null) {
                            // The branch tests the request's lastID, read from the enclosing call,
                            // which is why the parameter is final. The lastid in the response only
                            // travels to the view.
                            if (TextUtils.isEmpty(lastID)) { //第一页
                                attachedView.onRefreshData(coupons, res.getLastid());
                            } else if (coupons.size() > 0) { // 分页
                                attachedView.onUpdateData(coupons, res.getLastid());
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
                        failLog(TAG, "getMyCouponsList", code, msg);
                    }
                });
    }
}

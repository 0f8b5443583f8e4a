/*
 * Loads one page of goods for the life-service goods list and passes the result to the attached
 * IGoodsListView. getGoodsList reads the cached token and stops if checkToken rejects it;
 * otherwise it subscribes to the goods service. The success callback chooses between refresh,
 * append and no-more depending on whether lastID was empty, and it forwards any description. The
 * server's returned last id goes to the view so that the next call can pass it back as lastID.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IGoodsListView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 生活服务 - 商品列表
 */

public class GoodsListPresenter extends BasePresenter<IGoodsListView> {
    /**
     * Tag passed to the MakeLog and failLog calls in this class.
     */
    private static final String TAG = "GoodsListPresenter";

    public GoodsListPresenter(IGoodsListView view) {
        super.attachView(view);
    }

    /**
     * 获取商品列表
     *
     * @param projectId  项目ID
     * @param type       商品所属类型
     * @param categoryId 商品所属分类ID
     * @param lastID     最后一条数据的id
     */
    public void getGoodsList(@NonNull final String projectId, @NonNull String type, @NonNull String categoryId, final String lastID) {
        // The token comes from the app cache, and when checkToken rejects it no request is
        // subscribed.
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        // The trailing null fills the service's last parameter, and lastID is null or empty for
        // the first page.
        addApiSubScribe(ServiceFactory.getGoodsService().getGoodList(token, projectId, type, categoryId, lastID, null), new ResponseSubscriber<GoodsListRes>() {
            @Override
            protected void requestSuccess(@NonNull GoodsListRes goodsRes) {
                List<Goods> list = goodsRes.getData();
                if (list != null) {
                    int size = list.size();
                    // An empty or null lastID means a first-page load, so the list replaces the
                    // view's data even when it is empty; e.g. lastID "" with 0 items still calls
                    // onRefreshData.
                    if (TextUtils.isEmpty(lastID)) {
                        attachedView.onRefreshData(list, goodsRes.getLastid());
                    } else {
                        // For a later page an empty result means the end was reached, so
                        // onNoMoreData is called instead of appending nothing; e.g. lastID "20"
                        // with 0 items.
                        if (size > 0) {
                            attachedView.onUpdateData(list, goodsRes.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                } else {
                    // A null data list is treated as a server error: it is logged at level 2 and
                    // shown as a toast, and no data callback runs.
                    MakeLog.create(2, TAG, "getGoodsList", "data is null", "goodsRes.getData == null");
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }

                // The description is forwarded whether or not the list was null, but only when it
                // is non-empty.
                String description = goodsRes.getDesc();
                if (!TextUtils.isEmpty(description)) {
                    attachedView.onUpdateDescription(description);
                }
            }

            @Override
            protected void requestComplete() {
                // onComplete runs from the completion callback rather than from each success
                // branch.
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG, "getGoodsList", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

}

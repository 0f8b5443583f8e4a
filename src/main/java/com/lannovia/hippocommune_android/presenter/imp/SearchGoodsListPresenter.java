/*
 * Runs a paged goods search and tells the list view whether to replace, append or stop. The cached
 * token is checked first, and the reply is routed by whether lastId was empty. requestComplete
 * calls onComplete so the view can end its refresh or load-more state. Failures are logged and
 * shown as a toast with the server message.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IListView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

/**
 * 搜索商品-->展示搜到的商品列表
 */

public class SearchGoodsListPresenter extends BasePresenter<IListView<Goods>> {
    private static final String TAG = "SearchGoodsListPresenter";

    public SearchGoodsListPresenter(IListView<Goods> view) {
        attachView(view);
    }

    /**
     * 按条件搜索商品
     *
     * @param key    分类名
     * @param search 搜索关键字
     * @param lastId 最后的id
     */
    public void searchGoodsByName(@NonNull String key, @NonNull String search, final String lastId) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // No loading dialog is shown here; the view's own refresh state is ended through
        // onComplete instead.
        ResponseSubscriber<GoodsListRes> subscriber = new ResponseSubscriber<GoodsListRes>() {
            @Override
            protected void requestSuccess(GoodsListRes bean) {
                List<Goods> list = bean.getData();
                if (list != null) {
                    // An empty lastId means a first page, so the list replaces the data even when
                    // it is empty. With a lastId, a non-empty list is appended with the new last
                    // id and an empty list signals the end. A null list does nothing.
                    if (TextUtils.isEmpty(lastId)) {
                        attachedView.onRefreshData(list, bean.getLastid());
                    } else {
                        if (list.size() > 0) {
                            attachedView.onUpdateData(list, bean.getLastid());
                        } else {
                            attachedView.onNoMoreData();
                        }
                    }
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.onComplete();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog(TAG, "searchGoodsByName", errorCode, errorMsg);
                MakeToast.create(PandaApp.getAppContext(), errorMsg);
            }
        };
        addApiSubScribe(ServiceFactory.getGoodsService().searchGoods(token, key, search, lastId, null), subscriber);
    }
}

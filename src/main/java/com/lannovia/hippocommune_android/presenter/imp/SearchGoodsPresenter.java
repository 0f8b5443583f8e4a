/*
 * Backs the goods search screen with local search history, server hot searches and a paged search.
 * History is written through SearchHistoryModel with the current time and read back capped at
 * HISTORY_MAX. getHotHistory and searchGoodsByName check the cached token before calling the goods
 * service. searchGoodsByName routes results by lastId: an empty lastId refreshes the list,
 * otherwise results are appended or no more data is reported.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsListRes;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistory;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistoryRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.db.SearchHistoryModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.ISearchGoodsView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品页面
 */

public class SearchGoodsPresenter extends BasePresenter<ISearchGoodsView> {
    private static final String TAG = "SearchGoodsPresenter";
    /**
     * Caps both the number of local history entries returned by getHistory and the count of hot
     * searches requested from the server.
     */
    public static final int HISTORY_MAX = 15;

    public SearchGoodsPresenter(ISearchGoodsView view) {
        attachView(view);
    }

    /**
     * 本地保存历史记录-> 更新数据库
     *
     * @param search 保存记录
     */
    public void putHistory(String search) {
        // The current time in milliseconds is stored together with the search text.
        long time = System.currentTimeMillis();
        SearchHistoryModel.updateHistory(search, time);
    }

    /**
     * 获取本地历史记录
     *
     * @return 本地搜索记录
     */
    @NonNull
    public List<String> getHistory() {
        // Returns an empty list instead of null when the model has no history, so callers can
        // iterate without a check.
        List<String> historyList = new ArrayList<>();
        List<String> allHistories = SearchHistoryModel.getHistory();
        if (allHistories == null) {
            return historyList;
        }
        // Copies at most the first HISTORY_MAX entries in the model's order: 20 stored entries
        // give 15, and 3 give 3. The loop runs all 15 iterations but adds an entry only while i is
        // within the list size.
        for (int i = 0; i < HISTORY_MAX; i++) {
            if (i < allHistories.size()) {
                historyList.add(allHistories.get(i));
            }
        }
        return historyList;
    }

    /**
     * 清空本地搜索记录
     */
    public void clearHistory() {
        SearchHistoryModel.clearHistory();
    }

    /**
     * 根据分类 , 获取对应的热门搜索结果
     *
     * @param key cate_name 字段
     */
    public void getHotHistory(@NonNull String key) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        attachedView.showLoading();
        ResponseSubscriber<HotHistoryRes> subscriber = new ResponseSubscriber<HotHistoryRes>() {
            @Override
            protected void requestSuccess(HotHistoryRes bean) {
                List<HotHistory> list = bean.getData();
                // A null list counts as a server error and shows a toast; an empty list still
                // reaches the view.
                if (list != null) {
                    attachedView.onGetHotHistorySuccess(list);
                } else {
                    MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String errorCode, String errorMsg) {
                failLog(TAG, "getHotHistory", errorCode, errorMsg);
                MakeToast.create(PandaApp.getAppContext(), errorMsg);
            }
        };
        // The cap goes to the service as a string, so "15" hot searches are requested for the
        // given category.
        addApiSubScribe(ServiceFactory.getGoodsService().getHotHistory(token, key, String.valueOf(HISTORY_MAX)),
                subscriber);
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
        // No loading dialog is shown here; requestComplete ends the view's refresh state through
        // onComplete.
        ResponseSubscriber<GoodsListRes> subscriber = new ResponseSubscriber<GoodsListRes>() {
            @Override
            protected void requestSuccess(GoodsListRes bean) {
                List<Goods> list = bean.getData();
                if (list != null) {
                    // An empty lastId means a first page and replaces the list. Otherwise a
                    // non-empty list is appended and an empty one reports no more data.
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

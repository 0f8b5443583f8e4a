package com.lannovia.hippocommune_android.ui;

import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.HotHistory;

import java.util.List;

/**
 * 搜索布局 view
 */

public interface ISearchGoodsView extends IListView<Goods>, ILoadingView {


    /**
     * 搜索热词
     */
    void onGetHotHistorySuccess(List<HotHistory> keysList);
}

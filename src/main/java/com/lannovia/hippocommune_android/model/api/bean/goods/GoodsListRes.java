package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * Response wrapper for one page of goods, with the paging key and a description text.
 */
public class GoodsListRes extends ListRes<Goods> {

    private String desc;

    public String getDesc() {
        return desc;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response wrapper for one page of goods, with the paging key and a description text.
 */
public class GoodsListRes extends BaseResponse {

    private List<Goods> data;
    private String lastid;
    private String desc;

    public List<Goods> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }

    public String getDesc() {
        return desc;
    }
}

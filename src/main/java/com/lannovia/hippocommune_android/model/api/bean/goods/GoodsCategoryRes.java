package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response wrapper for the goods categories, with the advertisements shown beside them.
 */
public class GoodsCategoryRes extends BaseResponse {

    private List<GoodsCategory> data;
    private List<GoodsAds> advs;

    public List<GoodsCategory> getData() {
        return data;
    }

    public List<GoodsAds> getAdvs() {
        return advs;
    }
}

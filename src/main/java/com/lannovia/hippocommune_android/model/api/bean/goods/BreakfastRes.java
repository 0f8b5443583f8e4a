/*
 * Breakfast response with two payloads. data is a BreakfastCategory split into this week and next
 * week, and advs is a list of GoodsAds.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class BreakfastRes extends BaseResponse {

    private BreakfastCategory data;
    /**
     * advs sits at the top level of the response rather than inside data, so it is read separately
     * from the categories.
     */
    private List<GoodsAds> advs;

    public BreakfastCategory getData() {
        return data;
    }

    public void setData(BreakfastCategory data) {
        this.data = data;
    }

    public List<GoodsAds> getAdvs() {
        return advs;
    }

    public void setAdvs(List<GoodsAds> advs) {
        this.advs = advs;
    }
}

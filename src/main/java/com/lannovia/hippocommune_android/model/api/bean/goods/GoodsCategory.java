package com.lannovia.hippocommune_android.model.api.bean.goods;

/**
 * A goods category. An empty one (all fields null) is used when re-buying an order's goods.
 */
public class GoodsCategory {

    private String id;
    private String title;
    private String desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

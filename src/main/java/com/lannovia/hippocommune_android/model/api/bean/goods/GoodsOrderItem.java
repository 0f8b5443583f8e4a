/*
 * Maps one line of a goods order as read-only strings; a screen reads the two prices and the count
 * to show a line and works out totals itself.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

/**
 * One goods line of an order. Prices and the number arrive as strings; callers parse them.
 */
public class GoodsOrderItem {

    private String id;
    private String goods_id;
    private String good_name;
    private String cate_title;
    private String img_url;
    private String good_price;//原价
    private String promote_price;//售价
    /**
     * Text like the prices, so totals need parsing: promote_price "12.5" with number "2" gives
     * 25.0.
     */
    private String number;//数量
    private String is_package;
    private List<String> tags;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getCate_title() {
        return cate_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public String getNumber() {
        return number;
    }

    public String getIs_package() {
        return is_package;
    }

    public List<String> getTags() {
        return tags;
    }
}

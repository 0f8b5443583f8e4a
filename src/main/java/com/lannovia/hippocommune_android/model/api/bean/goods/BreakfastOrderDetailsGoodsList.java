/*
 * One day's block within a breakfast order: date_week labels the day, and good_list holds the
 * GoodsOrderItem entries for that day.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

public class BreakfastOrderDetailsGoodsList {

    private String date_week;
    /**
     * The name is singular good_list here but goods_list in the enclosing classes, and the two are
     * not interchangeable.
     */
    private List<GoodsOrderItem> good_list;

    public String getDate_week() {
        return date_week;
    }

    public void setDate_week(String date_week) {
        this.date_week = date_week;
    }

    public List<GoodsOrderItem> getGood_list() {
        return good_list;
    }

    public void setGood_list(List<GoodsOrderItem> good_list) {
        this.good_list = good_list;
    }
}

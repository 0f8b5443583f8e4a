/*
 * Holds two lists of GoodsCategory, one for this_week and one for next_week. The getters and
 * setters store and return the given lists as they are, and set no defaults, so an unset list
 * stays null.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

public class BreakfastCategory {

    private List<GoodsCategory> this_week;
    private List<GoodsCategory> next_week;

    public List<GoodsCategory> getThis_week() {
        return this_week;
    }

    public void setThis_week(List<GoodsCategory> this_week) {
        this.this_week = this_week;
    }

    public List<GoodsCategory> getNext_week() {
        return next_week;
    }

    public void setNext_week(List<GoodsCategory> next_week) {
        this.next_week = next_week;
    }
}

/*
 * Detail view of one breakfast order. Its goods are grouped by date in goods_list, prices,
 * shipping and order info are held as KeyValue lists, message and remark are single KeyValue
 * entries, and an OrderDetailsStatus decides which actions apply. Every field is a plain reference
 * with no default, so any part the response lacks stays null.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

public class BreakfastOrderDetails {

    /**
     * Each element pairs a date_week label with its own goods list. This gives two levels, unlike
     * the flat GoodsOrderItem list in GoodsOrderDetails.
     */
    private List<BreakfastOrderDetailsGoodsList> goods_list;
    private List<KeyValue> price_list;
    private KeyValue message;
    private List<KeyValue> shipping;
    private List<KeyValue> order_info;
    /**
     * Uses the same OrderDetailsStatus type as GoodsOrderDetails, so one status handler can serve
     * both kinds of detail.
     */
    private OrderDetailsStatus order_status;
    /**
     * If this class is filled by Gson, as the annotated Dinner class suggests, each field name is
     * its JSON key. Renaming arritive_type would then leave it null.
     */
    private List<KeyValue> arritive_type;
    private KeyValue remark;

    public List<BreakfastOrderDetailsGoodsList> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<BreakfastOrderDetailsGoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public List<KeyValue> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(List<KeyValue> price_list) {
        this.price_list = price_list;
    }

    public KeyValue getMessage() {
        return message;
    }

    public void setMessage(KeyValue message) {
        this.message = message;
    }

    public List<KeyValue> getShipping() {
        return shipping;
    }

    public void setShipping(List<KeyValue> shipping) {
        this.shipping = shipping;
    }

    public List<KeyValue> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<KeyValue> order_info) {
        this.order_info = order_info;
    }

    public OrderDetailsStatus getOrder_status() {
        return order_status;
    }

    public void setOrder_status(OrderDetailsStatus order_status) {
        this.order_status = order_status;
    }

    public List<KeyValue> getArritive_type() {
        return arritive_type;
    }

    public void setArritive_type(List<KeyValue> arritive_type) {
        this.arritive_type = arritive_type;
    }

    public KeyValue getRemark() {
        return remark;
    }

    public void setRemark(KeyValue remark) {
        this.remark = remark;
    }
}

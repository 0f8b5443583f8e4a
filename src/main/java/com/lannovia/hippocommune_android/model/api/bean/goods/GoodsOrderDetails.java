/*
 * Full detail of one goods order. It holds a flat list of GoodsOrderItem, several KeyValue lists
 * for prices, shipping and order info, single KeyValue entries for message and remark, an
 * OrderDetailsStatus that governs the available actions, and a projects_id. Nothing is defaulted,
 * so absent sections stay null.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

public class GoodsOrderDetails {

    /**
     * This list is flat, whereas BreakfastOrderDetails groups its items by date.
     */
    private List<GoodsOrderItem> goods_list;
    private List<KeyValue> price_list;
    private KeyValue message;
    private List<KeyValue> shipping;
    private List<KeyValue> order_info;
    /**
     * This is the authoritative set of action flags for the detail screen. Unlike the list
     * summaries, it also includes can_buy.
     */
    private OrderDetailsStatus order_status;
    private KeyValue remark;
    /**
     * projects_id is the only plain String field here, and it has no counterpart in
     * BreakfastOrderDetails.
     */
    private String projects_id;

    public List<GoodsOrderItem> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsOrderItem> goods_list) {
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

    public KeyValue getRemark() {
        return remark;
    }

    public void setRemark(KeyValue remark) {
        this.remark = remark;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }
}

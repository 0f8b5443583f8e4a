/*
 * Summary of one goods order that carries its items directly, along with count, money, status text
 * and permission flags. Apart from the item list, every value is a String, so callers compare text
 * and parse numbers themselves. The accessors store and return values unchanged and give no null
 * defaults, so a missing flag stays null rather than becoming empty.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import java.util.List;

public class GoodsOrder {

    /**
     * id and o_sn are separate fields and the class never links them, so code that looks up orders
     * must pick one consistently.
     */
    private String id;
    private String o_sn;//订单编号
    private String is_deduct;
    /**
     * The same GoodsOrderItem type appears in GoodsOrderDetails and
     * BreakfastOrderDetailsGoodsList, so item rendering can be shared.
     */
    private List<GoodsOrderItem> goods_list;//商品列表
    /**
     * total_number is text and is not checked against the size of goods_list, so the two can
     * disagree.
     */
    private String total_number;//数量
    /**
     * Amounts are strings, so a value such as "8.00" needs parsing before any sum or comparison.
     */
    private String total_money;//总价
    private String status_str;//状态
    private String can_pay;//是否可支付
    /**
     * can_cancel and can_refund exist here but not in BreakfastOrder, so code shared between the
     * two summaries must not assume they exist.
     */
    private String can_cancel;//是否可取消订单
    private String can_sure;//是否可确认收货
    private String can_refund;//是否可申请退款
    private String can_del;//是否可删除订单
    /**
     * Both times are free text with no check that starttime comes before endtime.
     */
    private String starttime; // 配送开始时间 洗衣专用
    private String endtime; // 配送结束时间 洗衣专用

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getIs_deduct() {
        return is_deduct;
    }

    public void setIs_deduct(String is_deduct) {
        this.is_deduct = is_deduct;
    }

    public List<GoodsOrderItem> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsOrderItem> goods_list) {
        this.goods_list = goods_list;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getCan_pay() {
        return can_pay;
    }

    public void setCan_pay(String can_pay) {
        this.can_pay = can_pay;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public void setCan_cancel(String can_cancel) {
        this.can_cancel = can_cancel;
    }

    public String getCan_sure() {
        return can_sure;
    }

    public void setCan_sure(String can_sure) {
        this.can_sure = can_sure;
    }

    public String getCan_refund() {
        return can_refund;
    }

    public void setCan_refund(String can_refund) {
        this.can_refund = can_refund;
    }

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}

/*
 * Flat summary of one breakfast order in which every field is a String, including counts, money
 * and permission flags. Callers therefore parse or compare text themselves. The accessors pass
 * values through unchanged, and any field never set stays null.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

public class BreakfastOrder {

    private String id;
    private String o_sn;//订单编号
    /**
     * is_deduct is kept as raw text, and nothing in this class interprets it.
     */
    private String is_deduct;
    /**
     * Numbers come in as strings, so a total_money of "12.50" must be parsed before any
     * arithmetic; this class does no validation.
     */
    private String total_number;//数量
    private String total_money;//总价
    /**
     * order_desc takes the place of a goods list: unlike GoodsOrder, this summary carries no
     * goods_list.
     */
    private String order_desc;
    private String status_str;//状态
    /**
     * Unlike OrderDetailsStatus, this summary has no can_cancel or can_refund flag, so only
     * paying, confirming and deleting can be decided from it.
     */
    private String can_pay;//是否可支付
    private String can_sure;//是否可确认
    private String can_del;//是否可删除
    private String create_time_desc;//创建时间
    /**
     * starttime and endtime are independent strings, and nothing checks that one comes before the
     * other.
     */
    private String starttime;
    private String endtime;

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

    public String getOrder_desc() {
        return order_desc;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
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

    public String getCan_sure() {
        return can_sure;
    }

    public void setCan_sure(String can_sure) {
        this.can_sure = can_sure;
    }

    public String getCan_del() {
        return can_del;
    }

    public void setCan_del(String can_del) {
        this.can_del = can_del;
    }

    public String getCreate_time_desc() {
        return create_time_desc;
    }

    public void setCreate_time_desc(String create_time_desc) {
        this.create_time_desc = create_time_desc;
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

/*
 * Status block for an order detail. It holds a status label and icon plus six action flags, all as
 * strings. The accessors pass values through unchanged.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

public class OrderDetailsStatus {

    /**
     * status_icon is a string reference to the icon, not image data.
     */
    private String status_str; // string 订单状态字符串
    private String status_icon; // string 订单状态的图标
    /**
     * can_pay follows a different rule from the other flags. A helper that only checks for empty
     * text would treat "0" as payable, so this flag needs its own check.
     */
    private String can_pay; // String 1可支付，0不可支付
    private String can_cancel; // string 非0：订单可取消，文字为自定义内容; ""：不可取消
    private String can_sure; // string 非0：可点击确认收货，文字为自定义内容 ""：不可确认收货
    private String can_refund; // string 非0：可申请退款，文字为自定义内容;""：不可申请退款
    /**
     * These flags are never set by default. Before any setter or binding runs they are null, not
     * "", so checks must handle both values.
     */
    private String can_del; // string 非0：可删除订单，文字为自定义内容;""：不可删除订单
    /**
     * can_buy is present only here, not in GoodsOrder or BreakfastOrder.
     */
    private String can_buy; // 非0：可再次购买，文字为自定义内容，如：'再次购买';""：不可再次购买

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getStatus_icon() {
        return status_icon;
    }

    public void setStatus_icon(String status_icon) {
        this.status_icon = status_icon;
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

    public String getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(String can_buy) {
        this.can_buy = can_buy;
    }
}

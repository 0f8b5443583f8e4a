/*
 * Plain holder for one coupon type's summary: its name, how many coupons of that type there are,
 * and their summed amount. All three are kept as strings with no parsing or checks.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

public class SendCoupons {
    private String bonus_count; //当前优惠券的总数量
    private String total_money; //当前劵上的所有金额
    private String type_name; //劵的名称

    public String getBonus_count() {
        return bonus_count;
    }

    public void setBonus_count(String bonus_count) {
        this.bonus_count = bonus_count;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}

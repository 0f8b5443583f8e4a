/*
 * Result of creating an order: the order number o_sn, an o_type string and a money amount. All
 * three are kept as text and passed through unchanged.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

public class CreateOrder {

    private String o_sn;
    private String o_type;
    /**
     * money is a String and must be parsed before any calculation.
     */
    private String money;

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getO_type() {
        return o_type;
    }

    public void setO_type(String o_type) {
        this.o_type = o_type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

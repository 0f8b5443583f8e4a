/*
 * Holds an order response: an order number, an order type and two total amounts as text, plus
 * sussmsg inherited from BaseResponse. The sussmsg accessors read and write that inherited field
 * directly, and toString prints every field including it.
 */
package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class CleanReserveOrder extends BaseResponse {

    /**
     * o_sn : 201811281553185957296316
     * o_type : 2
     * total_amount : 698.00
     * total_amount_long : 348.00
     */

    private String o_sn;
    /**
     * Text code such as "2"; its values are not interpreted here.
     */
    private String o_type;     //订单支付类型
    /**
     * Amounts stay as text such as "698.00" and "348.00", so they keep their decimals exactly but
     * must be parsed before any arithmetic.
     */
    private String total_amount;
    private String total_amount_long;

    /**
     * Reads sussmsg straight from the superclass; this compiles only because BaseResponse, in
     * another package, makes the field at least protected.
     */
    @Override
    public String getSussmsg() {
        return sussmsg;
    }

    @Override
    public void setSussmsg(String sussmsg) {
        this.sussmsg = sussmsg;
    }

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

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount_long() {
        return total_amount_long;
    }

    public void setTotal_amount_long(String total_amount_long) {
        this.total_amount_long = total_amount_long;
    }

    /**
     * Includes the inherited sussmsg, so the printed form covers both the order fields and that
     * response field; null values print as 'null'.
     */
    @Override
    public String toString() {
        return "CleanReserveOrder{" +
                "o_sn='" + o_sn + '\'' +
                ", o_type='" + o_type + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", total_amount_long='" + total_amount_long + '\'' +
                ", sussmsg='" + sussmsg + '\'' +
                '}';
    }
}

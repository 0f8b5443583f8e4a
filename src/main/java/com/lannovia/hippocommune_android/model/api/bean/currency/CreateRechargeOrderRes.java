/*
 * Response for creating a recharge order. On top of BaseResponse it carries one RechargeOrder,
 * which holds the order number o_sn and the amount actually paid, both as strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.currency;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * 创建充值订单
 */

public class CreateRechargeOrderRes extends BaseResponse {

    private RechargeOrder data;

    public RechargeOrder getData() {
        return data;
    }

    public void setData(RechargeOrder data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing response object.
     */
    public class RechargeOrder {
        private String o_sn;
        //实际支付金额
        private String total_money;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }
}

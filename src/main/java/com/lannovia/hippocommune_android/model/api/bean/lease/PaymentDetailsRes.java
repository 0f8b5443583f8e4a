/*
 * Models a lease payment-details response as BaseResponse plus one DataBean. The bean keeps every
 * amount, count, date and flag as a String, so callers parse numbers or dates themselves and must
 * handle null for absent fields. Its rent_type list carries color, title and value triples, and
 * user_vip groups the member discount with the member surcharge price. Both nested classes are
 * static, so they are built without an outer instance.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class PaymentDetailsRes extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class holding one payment's fields; every setter simply overwrites its field
     * with no parsing or checks, so a value such as an empty string passes through unchanged.
     */
    public static class DataBean {
        private String id;
        private String o_sn;
        private String type;
        private String payd_count;
        private String use_deposit;
        private String pay_type;
        private String paydtime;
        /**
         * expire_start and expire_end are plain strings; no ordering between them is checked here.
         */
        private String expire_start;
        private String expire_end;
        private String is_deduct;
        /**
         * status is also a String, so callers compare it as text against whatever codes the server
         * sends.
         */
        private String status;
        private String uid;
        //月付
        private String monthly;
        //季付
        private String quarter_rental;
        //半年付
        private String six_months;
        //年付
        private String year_rental;
        /**
         * Kept apart from pay_type; the two are separate fields with separate accessors, and
         * nothing here links their values.
         */
        private String order_pay_type;
        /**
         * Stored as a String like every other field here, so any check on it is a string
         * comparison done by callers.
         */
        private String earnest_is_zero;
        //服务费用
        private String service_charge;
        //提前退租或者违约退租产生的额外费用
        private String brack_price;
        //租约类型
        private List<RentTypeBean> rent_type;
        //会员
        private UserVipBean user_vip;

        /**
         * Member pricing pair read only through getters; no setter exists, so code in this
         * document cannot change discount or money_vip after the object is built.
         */
        public static class UserVipBean {
            /**
             * The discount stays a String; turning it into a rate or an amount is left to callers.
             */
            private String discount;
            //会员的缴费加成价
            private String money_vip;

            public String getDiscount() {
                return discount;
            }

            public String getMoney_vip() {
                return money_vip;
            }
        }

        /**
         * Each entry carries its own color, title and value strings; no field is checked against
         * the others.
         */
        public static class RentTypeBean {
            private String color;
            private String title;
            private String value;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returned as text; a caller that needs a number must parse it and handle null or
         * non-numeric input.
         */
        public String getPayd_count() {
            return payd_count;
        }

        public void setPayd_count(String payd_count) {
            this.payd_count = payd_count;
        }

        public String getUse_deposit() {
            return use_deposit;
        }

        public void setUse_deposit(String use_deposit) {
            this.use_deposit = use_deposit;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getExpire_end() {
            return expire_end;
        }

        public void setExpire_end(String expire_end) {
            this.expire_end = expire_end;
        }

        public String getIs_deduct() {
            return is_deduct;
        }

        public void setIs_deduct(String is_deduct) {
            this.is_deduct = is_deduct;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMonthly() {
            return monthly;
        }

        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        public String getSix_months() {
            return six_months;
        }

        public void setSix_months(String six_months) {
            this.six_months = six_months;
        }

        public String getYear_rental() {
            return year_rental;
        }

        public void setYear_rental(String year_rental) {
            this.year_rental = year_rental;
        }

        public String getOrder_pay_type() {
            return order_pay_type;
        }

        public void setOrder_pay_type(String order_pay_type) {
            this.order_pay_type = order_pay_type;
        }

        public String getEarnest_is_zero() {
            return earnest_is_zero;
        }

        public void setEarnest_is_zero(String earnest_is_zero) {
            this.earnest_is_zero = earnest_is_zero;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getBrack_price() {
            return brack_price;
        }

        public void setBrack_price(String brack_price) {
            this.brack_price = brack_price;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show through
         * this bean.
         */
        public List<RentTypeBean> getRent_type() {
            return rent_type;
        }

        public void setRent_type(List<RentTypeBean> rent_type) {
            this.rent_type = rent_type;
        }

        /**
         * Only accessor for user_vip; with no matching setter, this stays null unless the field is
         * filled directly.
         */
        public UserVipBean getUser_vip() {
            return user_vip;
        }
    }
}

/*
 * Models a payment history response: data is a list of payments, each with order numbers, amounts,
 * a pay time, location text and a pay_ar list of labelled line items. All payment fields are
 * strings, so amounts like the sample's count keep their unit text and are not parsed here. Unlike
 * AmmeterListInfo, none of these classes implements Serializable.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class PayMentHistoryInfo extends BaseResponse {

    /**
     * data : [{"id":"1212","o_sn":"1231234123","type":"1","count":"128.00元","pay_count_long":"55.00","order_sn":"111222","paydtime":"2018-02-01 12:00","projects_title":"山东省日照市","house_number":"小区地址","room_num":"电表编号","pay_ar":[{"title":"上期滞纳金","val":"12.00"},{"title":"上期结余","val":"0.60"},{"title":"购电数","val_long":"55,32"},{"title":"本期结余","val":"55.23"}]}]
     */

    private List<DataBean> data;
    /**
     * Returns the list as stored, null unless set; the caller shares it with this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String o_sn;
        private String type;
        /**
         * Display text in the sample, with a currency character after the number, so it does not
         * parse as a plain number.
         */
        private String count;

        /**
         * A plain decimal string in the sample, next to the formatted count above.
         */
        private String pay_count_long;

        private String order_sn;
        /**
         * A date-time string to the minute in the sample, kept as text.
         */
        private String paydtime;
        private String projects_title;
        private String house_number;
        private String room_num;
        /**
         * Breakdown lines of this payment, in list order; null unless set.
         */
        private List<PayArBean> pay_ar;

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getPay_count_long() {
            return pay_count_long;
        }

        public void setPay_count_long(String pay_count_long) {
            this.pay_count_long = pay_count_long;
        }

        public List<PayArBean> getPay_ar() {
            return pay_ar;
        }

        public void setPay_ar(List<PayArBean> pay_ar) {
            this.pay_ar = pay_ar;
        }

        /**
         * One labelled line of the breakdown: title is the label, and each sample item gives its
         * value either in val or in val_long.
         */
        public static class PayArBean {
            private String title;
            /**
             * A primitive double, so an item without a value reads 0.0 rather than null, and a
             * real zero looks the same as an absent one.
             */
            private double val;
            /**
             * Text, so separators such as the comma in the sample value are kept as given.
             */
            private String val_long;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getVal() {
                return val;
            }

            public void setVal(double val) {
                this.val = val;
            }

            public String getVal_long() {
                return val_long;
            }

            public void setVal_long(String val_long) {
                this.val_long = val_long;
            }
        }
    }
}

/*
 * Models a payment-record list response: BaseResponse plus a List of DataBean rows, one per
 * record. Each row joins project, house and room titles with the order number, the expiry range,
 * the paid count, a type code with its type_name label and a second order number in qc_order_sn,
 * all as Strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class PaymentRecordListRes extends BaseResponse {
    /**
     * The list is stored and returned as the same reference; it is null, not empty, when nothing
     * set it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested row type; it shares the o_sn, expire_start, expire_end, payd_count, type and
     * paydtime names with PaymentDetailsRes.DataBean but is a separate class, so rows are not
     * converted between the two here.
     */
    public static class DataBean {
        private String project_title;
        private String house_title;
        private String room_num;
        private String o_sn;
        private String expire_start;
        private String expire_end;
        private String payd_count;
        /**
         * type holds the raw code and type_name a separate text; this class keeps both without
         * checking that they agree.
         */
        private String type;
        private String paydtime;
        private String qc_order_sn;
        private String type_name;

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPayd_count() {
            return payd_count;
        }

        public void setPayd_count(String payd_count) {
            this.payd_count = payd_count;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public void setPaydtime(String paydtime) {
            this.paydtime = paydtime;
        }

        public String getQc_order_sn() {
            return qc_order_sn;
        }

        public void setQc_order_sn(String qc_order_sn) {
            this.qc_order_sn = qc_order_sn;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}

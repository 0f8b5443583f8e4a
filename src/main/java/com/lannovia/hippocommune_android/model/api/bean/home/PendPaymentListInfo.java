/*
 * Maps the bills awaiting payment, grouped per room: the payload is a list of rooms, each with its
 * own list of bills. DataBean and OrdersBean implement Serializable, so a screen can hand a room
 * and a chosen bill to another screen as extras. Their setters let that screen adjust titles,
 * descriptions or amounts locally. The outer response class is not Serializable, so only these
 * inner beans can travel that way.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response body for the bills waiting for payment, grouped by room. A room and one of its bills
 * are passed to the details screen as Serializable extras.
 */
public class PendPaymentListInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One room and its unpaid bills.
     */
    public static class DataBean implements Serializable {

        private String project_title;
        private String house_title;
        private String room_num;
        /**
         * Serializing a room also writes every bill in this list, so the list object itself must
         * be serializable, as an ArrayList is.
         */
        private List<OrdersBean> orders;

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

        public List<OrdersBean> getOrders() {
            return orders;
        }

        /**
         * One unpaid bill. type "3" is a renewal; count is the amount as text.
         */
        public static class OrdersBean implements Serializable {

            private String oid;
            private String rooms_id;
            private String type;
            private String type_name;
            private String desc;
            /**
             * Has a setter while type and rooms_id do not, so a screen can change the shown amount
             * without touching which bill or room it belongs to.
             */
            private String count;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getRooms_id() {
                return rooms_id;
            }

            public String getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}

/*
 * Response for one order's details: rent info, house data, four lists of KeyValue pairs and an
 * order number. RentData and HouseData are small String holders, and the KeyValue lists are passed
 * through untouched. The toString methods nest: OrderDetails.toString prints RentData and
 * HouseData through their own toString, and each KeyValue list prints through its elements'
 * toString. The nested classes are inner classes chained through their enclosing objects.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

public class OrderDetailsRes extends BaseResponse {

    /**
     * Null until setData is called; callers must check it before reaching rentinfo, house_data or
     * the lists.
     */
    private OrderDetails data;

    public OrderDetails getData() {
        return data;
    }

    public void setData(OrderDetails data) {
        this.data = data;
    }

    public class OrderDetails {
        private RentData rentinfo;
        private HouseData house_data;
        /**
         * The four KeyValue lists are held by reference and may be null; their order is whatever
         * the setter received, and nothing here removes duplicate keys.
         */
        private List<KeyValue> baseinfo;
        private List<KeyValue> userinfo_2;
        private List<KeyValue> pro_manager;
        private List<KeyValue> orderinfo;
        /**
         * The order number lives in order_sn, but its accessors are named getO_sn and setO_sn and
         * toString labels it o_sn; callers must use getO_sn to read it.
         */
        private String order_sn;

        public String getO_sn() {
            return order_sn;
        }

        public void setO_sn(String o_sn) {
            this.order_sn = o_sn;
        }

        public RentData getRentinfo() {
            return rentinfo;
        }

        public void setRentinfo(RentData rentinfo) {
            this.rentinfo = rentinfo;
        }

        public HouseData getHouse_data() {
            return house_data;
        }

        public void setHouse_data(HouseData house_data) {
            this.house_data = house_data;
        }

        public List<KeyValue> getBaseinfo() {
            return baseinfo;
        }

        public void setBaseinfo(List<KeyValue> baseinfo) {
            this.baseinfo = baseinfo;
        }

        public List<KeyValue> getUserinfo_2() {
            return userinfo_2;
        }

        public void setUserinfo_2(List<KeyValue> userinfo_2) {
            this.userinfo_2 = userinfo_2;
        }

        public List<KeyValue> getPro_manager() {
            return pro_manager;
        }

        public void setPro_manager(List<KeyValue> pro_manager) {
            this.pro_manager = pro_manager;
        }

        public List<KeyValue> getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(List<KeyValue> orderinfo) {
            this.orderinfo = orderinfo;
        }

        /**
         * Prints nested objects through their own toString, so a null rentinfo shows as
         * rentinfo=null rather than throwing; the order number appears under the label o_sn.
         */
        @Override
        public String toString() {
            return "OrderDetails{" +
                    "rentinfo=" + rentinfo +
                    ", house_data=" + house_data +
                    ", baseinfo=" + baseinfo +
                    ", userinfo_2=" + userinfo_2 +
                    ", pro_manager=" + pro_manager +
                    ", orderinfo=" + orderinfo +
                    ", o_sn='" + order_sn + '\'' +
                    '}';
        }

        /**
         * Inner class of OrderDetails, so building one needs an OrderDetails, which in turn needs
         * an OrderDetailsRes: res.new OrderDetails(), then details.new RentData().
         */
        public class RentData {
            private String id;
            /**
             * can_pay and status are text, not flags or codes; comparisons must put the expected
             * constant first to stay null-safe.
             */
            private String can_pay;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCan_pay() {
                return can_pay;
            }

            public void setCan_pay(String can_pay) {
                this.can_pay = can_pay;
            }


            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }


            @Override
            public String toString() {
                return "RentData{" +
                        "id='" + id + '\'' +
                        ", can_pay='" + can_pay + '\'' +
                        ", status='" + status + '\'' +
                        '}';
            }
        }

        /**
         * room_num and quarter_rental are text that nothing here converts, and pic_img is stored
         * exactly as given.
         */
        public class HouseData {
            private String room_num;
            private String projects_title;
            private String house_number;
            private String pic_img;
            private String quarter_rental;

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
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

            public String getPic_img() {
                return pic_img;
            }

            public void setPic_img(String pic_img) {
                this.pic_img = pic_img;
            }

            public String getQuarter_rental() {
                return quarter_rental;
            }

            public void setQuarter_rental(String quarter_rental) {
                this.quarter_rental = quarter_rental;
            }

            @Override
            public String toString() {
                return "HouseData{" +
                        "room_num='" + room_num + '\'' +
                        ", projects_title='" + projects_title + '\'' +
                        ", house_number='" + house_number + '\'' +
                        ", pic_img='" + pic_img + '\'' +
                        ", quarter_rental='" + quarter_rental + '\'' +
                        '}';
            }
        }
    }
}

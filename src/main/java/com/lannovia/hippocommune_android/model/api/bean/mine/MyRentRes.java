/*
 * Response holding a list of rent records plus a lastid string, with toString methods for logging.
 * Each RentRecord is a wide set of String fields: order identity and type, pay and deposit status,
 * amounts, a start and an end expiry, house details and several flag strings such as can_pay,
 * can_refund_rent, can_desposit and showrentbutton. The flags are Strings, not booleans, so every
 * check compares text, and a null flag matches no expected value. MyRentRes.toString gets each
 * record's text from RentRecord.toString through the list's own toString.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class MyRentRes extends BaseResponse {

    /**
     * lastid is independent of data; nothing here ties it to the id of any record, and either may
     * be null.
     */
    private String lastid;
    private List<RentRecord> data;

    public List<RentRecord> getData() {
        return data;
    }

    public void setData(List<RentRecord> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    /**
     * Builds text such as MyRentRes{data=[RentRecord{...}], lastid='12'}; with nothing set it
     * yields MyRentRes{data=null, lastid='null'}, because string concatenation turns a null
     * reference into the word null.
     */
    @Override
    public String toString() {
        return "MyRentRes{" +
                "data=" + data +
                ", lastid='" + lastid + '\'' +
                '}';
    }

    /**
     * Inner class, so each RentRecord holds a reference to its enclosing MyRentRes and is built
     * through one, as in res.new RentRecord().
     */
    public class RentRecord {

        private String id;
        private String status;
        private String rooms_id;
        private String o_type;
        private String pay_type;
        private String o_sn;
        private String monthly;
        private String quarter_rental;
        private String deposit;
        /**
         * expire_start and expire_datetime are raw Strings; comparing them as text gives the right
         * order only when both use the same fixed-width format, otherwise they must be parsed
         * first.
         */
        private String expire_start;
        private String expire_datetime;
        private String order_type;
        private String deposit_status;
        private String projects_title;
        private String house_number;
        private String quarter_rental_long;
        private String room_num;
        private String house_type_imgurl;
        private String imgurl;
        /**
         * can_pay through can_contract are kept as text; writing v.equals(getCan_pay()), with v
         * the expected text, returns false on null, while getCan_pay().equals(v) throws
         * NullPointerException when the value is absent.
         */
        private String can_pay;
        private String can_refund_rent;
        private String can_desposit;
        private String showrentbutton;
        /**
         * is_first_rent and can_contract have getters but no setters, and no code in this class
         * assigns them, so they stay null unless something writes the private fields directly.
         */
        private String is_first_rent;
        private String can_contract;

        public String getIs_first_rent() {
            return is_first_rent;
        }

        public String getCan_contract() {
            return can_contract;
        }

        public String getShowrentbutton() {
            return showrentbutton;
        }

        public void setShowrentbutton(String showrentbutton) {
            this.showrentbutton = showrentbutton;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRooms_id() {
            return rooms_id;
        }

        public void setRooms_id(String rooms_id) {
            this.rooms_id = rooms_id;
        }

        public String getO_type() {
            return o_type;
        }

        public void setO_type(String o_type) {
            this.o_type = o_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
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

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getExpire_datetime() {
            return expire_datetime;
        }

        public void setExpire_datetime(String expire_datetime) {
            this.expire_datetime = expire_datetime;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getDeposit_status() {
            return deposit_status;
        }

        public void setDeposit_status(String deposit_status) {
            this.deposit_status = deposit_status;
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

        public String getQuarter_rental_long() {
            return quarter_rental_long;
        }

        public void setQuarter_rental_long(String quarter_rental_long) {
            this.quarter_rental_long = quarter_rental_long;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getHouse_type_imgurl() {
            return house_type_imgurl;
        }

        public void setHouse_type_imgurl(String house_type_imgurl) {
            this.house_type_imgurl = house_type_imgurl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getCan_pay() {
            return can_pay;
        }

        public void setCan_pay(String can_pay) {
            this.can_pay = can_pay;
        }

        public String getCan_refund_rent() {
            return can_refund_rent;
        }

        public void setCan_refund_rent(String can_refund_rent) {
            this.can_refund_rent = can_refund_rent;
        }

        public String getCan_desposit() {
            return can_desposit;
        }

        public void setCan_desposit(String can_desposit) {
            this.can_desposit = can_desposit;
        }

        /**
         * Prints all fields except is_first_rent and can_contract, in declaration order, each
         * value in single quotes; a null value prints as 'null', which reads the same as the text
         * "null".
         */
        @Override
        public String toString() {
            return "RentRecord{" +
                    "id='" + id + '\'' +
                    ", status='" + status + '\'' +
                    ", rooms_id='" + rooms_id + '\'' +
                    ", o_type='" + o_type + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", o_sn='" + o_sn + '\'' +
                    ", monthly='" + monthly + '\'' +
                    ", quarter_rental='" + quarter_rental + '\'' +
                    ", deposit='" + deposit + '\'' +
                    ", expire_start='" + expire_start + '\'' +
                    ", expire_datetime='" + expire_datetime + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", deposit_status='" + deposit_status + '\'' +
                    ", projects_title='" + projects_title + '\'' +
                    ", house_number='" + house_number + '\'' +
                    ", quarter_rental_long='" + quarter_rental_long + '\'' +
                    ", room_num='" + room_num + '\'' +
                    ", house_type_imgurl='" + house_type_imgurl + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", can_pay='" + can_pay + '\'' +
                    ", can_refund_rent='" + can_refund_rent + '\'' +
                    ", can_desposit='" + can_desposit + '\'' +
                    ", showrentbutton='" + showrentbutton + '\'' +
                    '}';
        }
    }
}

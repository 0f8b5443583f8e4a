/*
 * Holds a list response of room entries, where data carries RoomMessage items with prices, area,
 * room number and an occupancy flag. RoomMessage.isClickable turns that flag into whether a room
 * can be picked. Both classes override toString, so printing the response also prints every field
 * of every room.
 */
package com.lannovia.hippocommune_android.model.api.bean.model;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 样板间户型数据解析类
 */
public class GetModelMessageRes extends BaseResponse{


    /**
     * Null until set; callers need to handle both null and an empty list.
     */
    private List<RoomMessage> data;

    public List<RoomMessage> getData() {
        return data;
    }

    public void setData(List<RoomMessage> data) {
        this.data = data;
    }

    /**
     * Concatenating data calls List.toString and so RoomMessage.toString on each item, e.g.
     * GetModelMessageRes{data=[RoomMessage{...}]}; a null list prints as data=null.
     */
    @Override
    public String toString() {
        return "GetModelMessageRes{" +
                "data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing GetModelMessageRes
     * instance. Prices and area are all text, and the class does no arithmetic on them.
     */
    public class RoomMessage {
        //类型
        private String housetype_code;
        //标准房号
        private String house_number;
        //六个月价格
        private String six_months;
        //一年价格
        private String year_rental;
        //最小价格
        private String min_price;
        //最大价格
        private String max_price;
        //类型id
        private String id;
        //房间号
        private String room_num;
        //季付
        private String quarter_rental;
        //房间面积
        private String area;
        //是否被占（0，1）
        private String is_occu;


        public String getHousetype_code() {
            return housetype_code;
        }

        public void setHousetype_code(String housetype_code) {
            this.housetype_code = housetype_code;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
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

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
        /**
         * True only when is_occu is exactly "0". The values "1", any other text and null all give
         * false, so an entry missing the flag counts as not clickable. The literal comes first so
         * that a null is_occu returns false instead of throwing.
         */
        public boolean isClickable(){
            return "0".equals(is_occu);
        }

        public String getIs_occu() {
            return is_occu;
        }

        public void setIs_occu(String is_occu) {
            this.is_occu = is_occu;
        }

        /**
         * Each field is wrapped in single quotes, and a null field prints as 'null', so an unset
         * value and the text "null" look the same.
         */
        @Override
        public String toString() {
            return "RoomMessage{" +
                    "housetype_code='" + housetype_code + '\'' +
                    ", house_number='" + house_number + '\'' +
                    ", six_months='" + six_months + '\'' +
                    ", year_rental='" + year_rental + '\'' +
                    ", min_price='" + min_price + '\'' +
                    ", max_price='" + max_price + '\'' +
                    ", id='" + id + '\'' +
                    ", room_num='" + room_num + '\'' +
                    ", quarter_rental='" + quarter_rental + '\'' +
                    ", area='" + area + '\'' +
                    ", is_occu='" + is_occu + '\'' +
                    '}';
        }
    }
}

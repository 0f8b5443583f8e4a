/*
 * Response holding a list of appointment records plus a lastid string. Each AppointmentRecord is a
 * flat set of String fields that mixes booking values (ids, reserve date, input time) with house
 * details (title, number, rent, area, type code and image URL). No field is parsed or checked.
 * AppointmentRecord is an inner class, so each record is built through, and keeps a reference to,
 * an enclosing MyAppointmentRes.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class MyAppointmentRes extends BaseResponse {

    /**
     * lastid is kept apart from data; nothing here checks that it equals the id of any record in
     * the list, and either one may be null.
     */
    private String lastid;
    /**
     * Stored and returned by reference; null until set, and an empty list is a different case from
     * null that callers must treat separately.
     */
    private List<AppointmentRecord> data;

    public List<AppointmentRecord> getData() {
        return data;
    }

    public void setData(List<AppointmentRecord> data) {
        this.data = data;
    }

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }

    public class AppointmentRecord {
        private String id;
        private String house_id;
        private String reserve_date;
        private String inputtime;
        private String projects_title;
        private String house_number;
        private String quarter_rental;
        /**
         * quarter_rental and quarter_rental_long are separate Strings with no link between them;
         * setting one never updates or derives the other.
         */
        private String quarter_rental_long;
        private String area;
        private String housetype_code;
        /**
         * Held as given; a null or empty URL reaches whatever code loads the image unchanged.
         */
        private String house_type_imgurl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getReserve_date() {
            return reserve_date;
        }

        public void setReserve_date(String reserve_date) {
            this.reserve_date = reserve_date;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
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

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        public String getQuarter_rental_long() {
            return quarter_rental_long;
        }

        public void setQuarter_rental_long(String quarter_rental_long) {
            this.quarter_rental_long = quarter_rental_long;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHousetype_code() {
            return housetype_code;
        }

        public void setHousetype_code(String housetype_code) {
            this.housetype_code = housetype_code;
        }

        public String getHouse_type_imgurl() {
            return house_type_imgurl;
        }

        public void setHouse_type_imgurl(String house_type_imgurl) {
            this.house_type_imgurl = house_type_imgurl;
        }
    }
}

/*
 * Response object for one appointment: the inherited base response plus a data object that groups
 * three parts, a reserve record, house_data and a pro_manager record. Every part is a getter and
 * setter pair with no logic, so nothing is validated, converted or defaulted here, and a part that
 * was never set stays null. The nested classes are inner (non-static) classes, so each instance is
 * tied to an enclosing object and must be built through one, as in res.new AppointmentDetails()
 * and then details.new AppointmentData().
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class AppointmentDetailsRes extends BaseResponse {

    /**
     * Null until setData is called, so a chain such as getData().getReserve().getPhone() throws
     * NullPointerException unless each level is checked, and any of the three parts below it may
     * also be null.
     */
    private AppointmentDetails data;

    public AppointmentDetails getData() {
        return data;
    }

    public void setData(AppointmentDetails data) {
        this.data = data;
    }

    /**
     * Inner class: creating one needs an AppointmentDetailsRes instance, and each
     * AppointmentDetails keeps a hidden reference to that outer object for as long as it lives.
     */
    public class AppointmentDetails {
        private AppointmentData reserve;
        private ModelData house_data;
        private ManagerData pro_manager;

        public AppointmentData getReserve() {
            return reserve;
        }

        public void setReserve(AppointmentData reserve) {
            this.reserve = reserve;
        }

        public ModelData getHouse_data() {
            return house_data;
        }

        public void setHouse_data(ModelData house_data) {
            this.house_data = house_data;
        }

        public ManagerData getPro_manager() {
            return pro_manager;
        }

        public void setPro_manager(ManagerData pro_manager) {
            this.pro_manager = pro_manager;
        }

        /**
         * All eight values, the dates and input time included, are raw Strings; no format is
         * enforced, so any parsing of reserve_date, in_date or inputtime is left to the caller and
         * must cope with null and unexpected text.
         */
        public class AppointmentData {
            private String house_id;
            private String phone;
            private String uname;
            private String industy;
            private String reserve_date;
            private String in_date;
            private String inputtime;
            private String message;

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getIndusty() {
                return industy;
            }

            public void setIndusty(String industy) {
                this.industy = industy;
            }

            public String getReserve_date() {
                return reserve_date;
            }

            public void setReserve_date(String reserve_date) {
                this.reserve_date = reserve_date;
            }

            public String getIn_date() {
                return in_date;
            }

            public void setIn_date(String in_date) {
                this.in_date = in_date;
            }

            public String getInputtime() {
                return inputtime;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * area and quarter_rental are Strings, so arithmetic or sorting on them needs parsing
         * first; comparing them as text puts "100" before "20" because the first characters '1'
         * and '2' decide the order.
         */
        public class ModelData {
            private String projects_title;
            private String house_number;
            private String housetype_code;
            private String area;
            private String pic_img;
            private String quarter_rental;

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

            public String getHousetype_code() {
                return housetype_code;
            }

            public void setHousetype_code(String housetype_code) {
                this.housetype_code = housetype_code;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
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
        }


        /**
         * Two contact strings only; both start null and change only through their setters.
         */
        public class ManagerData {
            private String manager_name;
            private String manager_phone;

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public void setManager_phone(String manager_phone) {
                this.manager_phone = manager_phone;
            }
        }
    }
}

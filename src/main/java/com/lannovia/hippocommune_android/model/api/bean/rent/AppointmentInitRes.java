/*
 * Models the payload used to start an appointment: three string lists, a UserInfo with name, phone
 * and sex, project and house ids, and industry data. Industry choices come as a raw Gson
 * JsonArray, while the Industry inner class supplies the code and title pair that IndustryListRes
 * uses as its typed list element. Industry and UserInfo are inner classes of AppointmentInit, so
 * each instance carries a reference to an enclosing AppointmentInit.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.google.gson.JsonArray;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class AppointmentInitRes extends BaseResponse {

    /**
     * Public as well as exposed through getData and setData, so code may read or replace it
     * directly without the accessors.
     */
    public AppointmentInit data;

    public AppointmentInit getData() {
        return data;
    }

    public void setData(AppointmentInit data) {
        this.data = data;
    }

    public class AppointmentInit {

        private List<String> reserve_data;
        private List<String> in_data;
        private List<String> time_arr;
        private UserInfo uinfo;
        private String projects_id;
        private String house_id;
        /**
         * Kept as an untyped JsonArray; readers must walk its elements and convert them
         * themselves, and it is null if never set.
         */
        private JsonArray industy;
        /**
         * industry_id and industry_desc are plain strings held apart from industy, and nothing
         * here keeps them consistent with it.
         */
        private String industry_id;
        private String industry_desc;

        public String getIndustry_id() {
            return industry_id;
        }

        public void setIndustry_id(String industry_id) {
            this.industry_id = industry_id;
        }

        public String getIndustry_desc() {
            return industry_desc;
        }

        public void setIndustry_desc(String industry_desc) {
            this.industry_desc = industry_desc;
        }

        public UserInfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(UserInfo uinfo) {
            this.uinfo = uinfo;
        }

        /**
         * Returns the live JsonArray, so adding or removing elements through it changes this
         * object's data.
         */
        public JsonArray getIndusty() {
            return industy;
        }

        public void setIndusty(JsonArray industy) {
            this.industy = industy;
        }

        public List<String> getReserve_data() {
            return reserve_data;
        }

        public void setReserve_data(List<String> reserve_data) {
            this.reserve_data = reserve_data;
        }

        public List<String> getIn_data() {
            return in_data;
        }

        public void setIn_data(List<String> in_data) {
            this.in_data = in_data;
        }

        public List<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(List<String> time_arr) {
            this.time_arr = time_arr;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getProjects_id() {
            return projects_id;
        }

        public void setProjects_id(String projects_id) {
            this.projects_id = projects_id;
        }

        /**
         * A code and title pair of strings; IndustryListRes reuses this type for its list
         * elements, so renaming or moving it affects that class too.
         */
        public class Industry {

            private String code;
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        public class UserInfo {

            private String uname;
            private String phone;
            private String sex;


            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}

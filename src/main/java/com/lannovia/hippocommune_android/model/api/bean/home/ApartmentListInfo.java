/*
 * Holds a list of apartment projects as the data of a BaseResponse subclass. The outer class
 * carries a List of DataBean entries, and each DataBean describes one project: a title, an image,
 * long- and short-rent price ranges, a list of house names and a list of HousesBean records. Every
 * value except short_rent_price_status is a String or a list, so any numeric use of ids, prices or
 * areas needs parsing by the caller. The getters return stored references unchanged, so an absent
 * list reads as null, not as an empty list.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class ApartmentListInfo extends BaseResponse {

    /**
     * Null until set, so code that iterates the result of getData() has to check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String projects_title;
        private String project_img;
        /**
         * Both ranges are kept as free text, so nothing here checks their format or that the lower
         * bound comes first.
         */
        private String long_rent_price_range;
        private String short_rent_price_range;
        /**
         * This field has a getter but no setter, so it stays at the primitive default false unless
         * it is written by some means other than these accessors.
         */
        private boolean short_rent_price_status;
        private List<String> houses_name;
        /**
         * This list and houses_name are separate fields, so nothing here keeps their lengths or
         * order in step.
         */
        private List<HousesBean> houses;

        public boolean isShort_rent_price_status() {
            return short_rent_price_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getLong_rent_price_range() {
            return long_rent_price_range;
        }

        public void setLong_rent_price_range(String long_rent_price_range) {
            this.long_rent_price_range = long_rent_price_range;
        }

        public String getShort_rent_price_range() {
            return short_rent_price_range;
        }

        public void setShort_rent_price_range(String short_rent_price_range) {
            this.short_rent_price_range = short_rent_price_range;
        }

        // Accessors named premises_img are backed by the project_img field.
        public String getPremises_img() {
            return project_img;
        }

        public void setPremises_img(String project_img) {
            this.project_img = project_img;
        }

        public List<String> getHouses_name() {
            return houses_name;
        }

        public void setHouses_name(List<String> houses_name) {
            this.houses_name = houses_name;
        }

        public List<HousesBean> getHouses() {
            return houses;
        }

        public void setHouses(List<HousesBean> houses) {
            this.houses = houses;
        }

        /**
         * One house within a project; area and quarter_rental are Strings like the id, so
         * comparing or sorting by them needs parsing first.
         */
        public static class HousesBean {
            private String house_id;
            private String house_img;
            private String quarter_rental;
            private String area;

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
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

            public String getHouse_img() {
                return house_img;
            }

            public void setHouse_img(String house_img) {
                this.house_img = house_img;
            }
        }
    }
}

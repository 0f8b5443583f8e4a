/*
 * Models a response whose payload is a list of ProjectModel entries, each with an id, a title, a
 * picture, an area and several price strings. Prices arrive as text, so min_price, max_price and
 * price_range carry no numeric ordering here, and any comparison or formatting is left to callers.
 * getData returns the stored list, or null when none was set.
 */
package com.lannovia.hippocommune_android.model.api.bean.project;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class ProjectModelRes extends BaseResponse {

    /**
     * A list of entries rather than a single object, unlike the details and introduction
     * responses.
     */
    private List<ProjectModel> data;

    public List<ProjectModel> getData() {
        return data;
    }

    public void setData(List<ProjectModel> data) {
        this.data = data;
    }

    public class ProjectModel {

        private String id;
        private String housetype_code;
        private String house_number;
        private String quarter_rental;
        private String min_price;
        private String max_price;
        private String price_range;
        private String area;
        private String projects_title;
        private String pic;
        /**
         * Defaults to false when never assigned, so an absent value reads the same as an explicit
         * false.
         */
        private boolean short_rent_price_status;
        /**
         * short_rent_price_status and the two rent prices have getters but no setters, so code
         * outside this class can assign them only by reflection, not by ordinary calls.
         */
        private String long_rent_price;
        private String short_rent_price;

        public boolean isShort_rent_price_status() {
            return short_rent_price_status;
        }

        public String getLong_rent_price() {
            return long_rent_price;
        }

        public String getShort_rent_price() {
            return short_rent_price;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public void setQuarter_rental(String quarter_rental) {
            this.quarter_rental = quarter_rental;
        }

        /**
         * Returns the text as stored; a value like "1200" must be parsed before it is compared
         * with getMax_price, because string comparison ranks "900" above "1200".
         */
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

        public String getPrice_range() {
            return price_range;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}

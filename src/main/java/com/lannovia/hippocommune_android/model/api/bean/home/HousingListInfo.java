/*
 * Holds a list of housing entries as the data of a BaseResponse subclass. Each DataBean carries an
 * id, an image field, a project title, a house number, a type name, a price range and an area, all
 * as Strings with getter and setter pairs. The getters return stored values unchanged, so a
 * missing list or field reads as null, and area or price_range must be parsed by the caller before
 * any numeric use.
 */
package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class HousingListInfo extends BaseResponse {

    /**
     * Null until set, so callers that loop over getData() must guard against null.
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
        private String house_type_imgurl;
        private String projects_title;
        private String house_number;
        private String housetype_name;
        /**
         * A single range String, unlike ApartmentListInfo, which keeps separate long-rent and
         * short-rent ranges plus a flag for the short one.
         */
        private String price_range;
        private String area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_type_imgurl() {
            return house_type_imgurl;
        }

        public void setHouse_type_imgurl(String house_type_imgurl) {
            this.house_type_imgurl = house_type_imgurl;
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

        public String getHousetype_name() {
            return housetype_name;
        }

        public void setHousetype_name(String housetype_name) {
            this.housetype_name = housetype_name;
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
    }
}

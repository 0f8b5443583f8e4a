/*
 * Holds the parsed data of one model-room display response. BaseResponse supplies the shared
 * response fields, and data carries a single ModelDisplay. That ModelDisplay mixes plain text
 * values, lists of Icon, traffic Info and picture entries, a Location object and a Share. Every
 * getter returns the stored reference itself rather than a copy, so changing a list taken from it
 * changes this object too. Nothing is validated or derived here: prices, area and flags stay as
 * the text received.
 */
package com.lannovia.hippocommune_android.model.api.bean.model;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.Share;
import com.lannovia.hippocommune_android.model.api.bean.project.Info;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectDetailsRes;
import com.lannovia.hippocommune_android.model.api.bean.project.ProjectIntroduceRes;

import java.util.List;

/**
 * 样板间展示数据解析类
 */
public class GetModelDisplayRes extends BaseResponse {

    /**
     * Null until set, so a caller of getData() must handle null before reading any ModelDisplay
     * field.
     */
    private ModelDisplay data;

    public ModelDisplay getData() {
        return data;
    }

    public void setData(ModelDisplay data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing GetModelDisplayRes
     * instance, e.g. response.new ModelDisplay(). Five fields (map_range, price_range,
     * short_rent_price_status, long_rent_price, short_rent_price) have getters but no setters, so
     * code using this class can read them but not assign them.
     */
    public class ModelDisplay {
        //id
        private String id;
        //户型
        private String housetype_code;
        //标准房号
        private String house_number;
        //季付
        private String quarter_rental;
        //最小价格
        private String min_price;
        //最大价格
        private String max_price;
        //其他信息
        private List<String> other_info;
        //面积
        private String area;
        //设备集合
        private List<Icon> facilities;
        private String projects_title;
        //简介
        private String house_intro;
        //交通信息
        private List<Info> traffic;
        //经纬度
        private ProjectIntroduceRes.ProjectIntroduce.Location longitude_and_latitude;
        //是否已收藏(0-否，1-是)
        private String is_favorite;
        //样板间图片
        private List<ProjectDetailsRes.ProjectDetails.PictureUrl> pics;
        //签约类型
        private String sign_type;
        //是否可看
        private String cansee;
        //长租日均价
        private String long_rent_price;
        //短租单价
        private String short_rent_price;
        //价格区间
        private String price_range;
        //地图范围
        private int map_range;

        //短租是否上架
        private boolean short_rent_price_status;

        /**
         * Stored as the Share object given; null until set.
         */
        private Share share;

        /**
         * map_range is a primitive int, so it reads 0 when never assigned, and a missing range
         * cannot be told apart from a received 0.
         */
        public int getMap_range() {
            return map_range;
        }

        /**
         * A single text value kept apart from min_price and max_price; nothing here keeps them
         * consistent.
         */
        public String getPrice_range() {
            return price_range;
        }

        /**
         * A primitive boolean, so it reads false when never assigned, which looks the same as a
         * received false.
         */
        public boolean isShort_rent_price_status() {
            return short_rent_price_status;
        }

        /**
         * Returned as text with no parsing, so any comparison or sum with short_rent_price needs a
         * parse first.
         */
        public String getLong_rent_price() {
            return long_rent_price;
        }

        public String getShort_rent_price() {
            return short_rent_price;
        }

        /**
         * Returned as stored, with no conversion to boolean.
         */
        public String getCansee() {
            return cansee;
        }

        public void setCansee(String cansee) {
            this.cansee = cansee;
        }

        public String getSign_type() {
            return sign_type;
        }

        public void setSign_type(String sign_type) {
            this.sign_type = sign_type;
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

        public List<String> getOther_info() {
            return other_info;
        }

        public void setOther_info(List<String> other_info) {
            this.other_info = other_info;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Returns the list itself, so edits through it change this object; null when facilities
         * was never set.
         */
        public List<Icon> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<Icon> facilities) {
            this.facilities = facilities;
        }


        public String getHouse_intro() {
            return house_intro;
        }

        public void setHouse_intro(String house_intro) {
            this.house_intro = house_intro;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public List<Info> getTraffic() {
            return traffic;
        }

        public void setTraffic(List<Info> traffic) {
            this.traffic = traffic;
        }

        /**
         * The Location type is reused from ProjectIntroduceRes.ProjectIntroduce, so a change to
         * that type changes what this field holds.
         */
        public ProjectIntroduceRes.ProjectIntroduce.Location getLongitude_and_latitude() {
            return longitude_and_latitude;
        }

        public void setLongitude_and_latitude(ProjectIntroduceRes.ProjectIntroduce.Location longitude_and_latitude) {
            this.longitude_and_latitude = longitude_and_latitude;
        }

        /**
         * Text in the 0/1 encoding given on the field; compare it with "1" instead of treating it
         * as a boolean.
         */
        public String getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(String is_favorite) {
            this.is_favorite = is_favorite;
        }

        /**
         * Returns the stored list of ProjectDetails picture entries, not a copy; null when never
         * set.
         */
        public List<ProjectDetailsRes.ProjectDetails.PictureUrl> getPics() {
            return pics;
        }

        public void setPics(List<ProjectDetailsRes.ProjectDetails.PictureUrl> pics) {
            this.pics = pics;
        }

        public Share getShare() {
            return share;
        }

        public void setShare(Share share) {
            this.share = share;
        }

        /**
         * One facility entry with an id, a name and an image address. It is also non-static and
         * nested in ModelDisplay, so creating one in code needs a ModelDisplay instance.
         */
        public class Icon {
            //类型id
            private String id;
            //名称
            private String name;
            //图片地址
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

/*
 * Maps the filter-options response for the scattered-room list into one list per filter. Price
 * range, house request, orientation, request and feature options use the id-plus-name shape of
 * NameRes, and room types reuse it by subclassing. Positions instead form a recursive tree. A
 * caller picks the list for the popup it opens, shows each name and sends the chosen id back.
 */
package com.lannovia.hippocommune_android.model.api.bean.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Filter options for the scattered-room list, one list per filter popup.
 */
public class ScreenRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RoomTypeBean> room_type;
        private List<PositionBean> position;
        private List<NameRes> price_range;
        private List<NameRes> house_request;
        private List<NameRes> towards;
        private List<NameRes> request;
        private List<NameRes> features;

        public List<RoomTypeBean> getRoom_type() {
            return room_type;
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public List<NameRes> getPrice_range() {
            return price_range;
        }

        public List<NameRes> getHouse_request() {
            return house_request;
        }

        public List<NameRes> getTowards() {
            return towards;
        }

        public List<NameRes> getRequest() {
            return request;
        }

        public List<NameRes> getFeatures() {
            return features;
        }

        /**
         * Adds no fields; it is a distinct type with the same id and name as NameRes.
         */
        public static class RoomTypeBean extends NameRes {
        }

        /**
         * One area of the location filter. Areas nest three levels deep (e.g. city, district,
         * business area); the last level has no child list.
         */
        public static class PositionBean {

            private String id;
            private String name;
            /**
             * Recursion over child ends at entries whose child list is null or empty, so a walker
             * must check both cases.
             */
            private List<PositionBean> child;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<PositionBean> getChild() {
                return child;
            }
        }
    }
}

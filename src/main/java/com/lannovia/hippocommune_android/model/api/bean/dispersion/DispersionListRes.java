/*
 * Maps the response for one page of scattered rooms: a payload holding a header image url and a
 * list of room entries. Each room exposes display strings through getters only. Callers walk
 * getData(), then getRoom(), then each RoomBean, and read values as received because there are no
 * setters.
 */
package com.lannovia.hippocommune_android.model.api.bean.dispersion;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One page of scattered rooms, with the header image shown above the list.
 */
public class DispersionListRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        /**
         * Room entries of this page, in the order the response lists them.
         */
        private List<RoomBean> room;

        public String getImg() {
            return img;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public static class RoomBean {

            /**
             * Area, rent and house type are kept as strings and shown as given; nothing in this
             * class parses them as numbers.
             */
            private String room_img;
            private String room_type;
            private String address;
            private String house_type;
            private String area;
            private String rent;
            /**
             * Label texts; an empty list hides the label strip, so the server sends [] rather
             * than leaving it out.
             */
            private List<String> label;

            public String getRoom_img() {
                return room_img;
            }

            public String getRoom_type() {
                return room_type;
            }

            public String getAddress() {
                return address;
            }

            public String getHouse_type() {
                return house_type;
            }

            public String getArea() {
                return area;
            }

            public String getRent() {
                return rent;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}

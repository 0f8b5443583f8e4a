/*
 * Carries the reservation form defaults nested in data: ReserveInit holds the project, house type,
 * room number, picture, area, quarterly rent and deposit, all as strings taken from the reply with
 * no setters.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Defaults for the reservation form: the room being reserved and the deposit it asks for. The
 * person's own details come from the stored user profile.
 */
public class ReserveInitRes extends BaseResponse {

    /**
     * Null if the reply has no data object, so callers must check it before reading any default.
     */
    private ReserveInit data;

    public ReserveInit getData() {
        return data;
    }

    public static class ReserveInit {

        private String projects_title;
        private String housetype_code;
        private String house_type;
        private String room_num;
        private String imgurl;
        private String area;
        private String quarter_rental;
        /**
         * The deposit is text, so any arithmetic on it needs parsing first.
         */
        private String deposit;

        public String getProjects_title() {
            return projects_title;
        }

        public String getHousetype_code() {
            return housetype_code;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getArea() {
            return area;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public String getDeposit() {
            return deposit;
        }
    }
}

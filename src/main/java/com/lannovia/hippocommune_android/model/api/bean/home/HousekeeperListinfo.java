package com.lannovia.hippocommune_android.model.api.bean.home;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response body for the list of housekeepers, one DataBean per rented room.
 */
public class HousekeeperListinfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One housekeeper and the room he looks after. service_phone is always sent, and says whether
     * the housekeeper's own mobile or the service hotline is to be called.
     */
    public static class DataBean {

        private String avatar;
        private String inner_nickname;
        private String mobile;
        private String project_title;
        private String house_title;
        private String room_num;
        private ServicePhoneBean service_phone;

        public String getAvatar() {
            return avatar;
        }

        public String getInner_nickname() {
            return inner_nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProject_title() {
            return project_title;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public ServicePhoneBean getService_phone() {
            return service_phone;
        }
    }

    /**
     * is_phone true: call the housekeeper's mobile; false: call the hotline service_phone.
     */
    public static class ServicePhoneBean {

        private boolean is_phone;
        private String service_phone;
        private String service_phone_time;

        public boolean isIs_phone() {
            return is_phone;
        }

        public String getService_phone() {
            return service_phone;
        }

        public String getService_phone_time() {
            return service_phone_time;
        }
    }
}

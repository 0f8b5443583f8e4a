package com.lannovia.hippocommune_android.model.api.bean.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Rooms whose door lock the user may open.
 */
public class DoorLockListRes extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String rooms_id;
        private String projects_title;
        private String room_num;
        /**
         * 0 while the lock has no password of the user's: it opens remotely and a password can be
         * set; otherwise it opens with the password first, which can be changed.
         */
        private int status;
        /**
         * Phone number the password code is sent to, and the masked form shown to the user.
         */
        private String mobile;
        private String showMobile;

        public String getRooms_id() {
            return rooms_id;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public int getStatus() {
            return status;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShowMobile() {
            return showMobile;
        }
    }
}

/*
 * Maps one page of door unlock records, each giving the project, room number and unlock time as
 * strings.
 */
package com.lannovia.hippocommune_android.model.api.bean.lock;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One page of door unlock records.
 */
public class UnlockRecordListRes extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String projects_title;
        private String room_num;
        /**
         * A display string; nothing here parses the records by it or sorts them.
         */
        private String unlock_time;

        public String getProjects_title() {
            return projects_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getUnlock_time() {
            return unlock_time;
        }
    }
}

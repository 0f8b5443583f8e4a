/*
 * Models a response that lists entries under the common status fields, one DataBean per item in
 * data. Every entry value, ids included, is held as a String, matching the quoted values of the
 * sample below. Both this class and its entries implement Serializable, so the list can go through
 * Java serialization.
 */
package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * BaseResponse itself is not Serializable, so Java serialization writes only data; after a round
 * trip retcode, sussmsg and errmsg are null, as left by the superclass's no-arg constructor.
 */
public class AmmeterListInfo extends BaseResponse implements Serializable {

    /**
     * retcode : 1
     * data : [{"room_num":"xxx","house_number":"","projects_title":"项目名称","project_id":"1","rooms_id":"1","is_intelligent":"2","description_status":"电表信息未收集"},{"room_num":"xxx","house_number":"","projects_title":"项目名称","project_id":"2","rooms_id":"1","is_intelligent":"2","description_status":"电表信息未收集"},{"room_num":"xxx","house_number":"","projects_title":"项目名称","project_id":"1","rooms_id":"2","is_intelligent":"2","description_status":"电表信息未收集"},{"room_num":"xxx","house_number":"","projects_title":"项目名称","project_id":"1","rooms_id":"4","is_intelligent":"2","description_status":"电表信息未收集"}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so edits by a caller change this object; null
     * unless set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data; its String fields mirror the keys of the sample entry above.
     */
    public static class DataBean implements Serializable {
        /**
         * room_num : xxx
         * house_number :
         * projects_title : 项目名称
         * project_id : 1
         * rooms_id : 1
         * is_intelligent : 2
         * description_status : 电表信息未收集
         */

        private String room_num;
        private String house_number;
        private String projects_title;
        /**
         * In the sample, rooms_id 1 appears with both project_id 1 and 2, so an entry there is
         * told apart only by the pair.
         */
        private String project_id;
        private String rooms_id;
        private String is_intelligent;
        private String description_status;

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public void setProjects_title(String projects_title) {
            this.projects_title = projects_title;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getRooms_id() {
            return rooms_id;
        }

        public void setRooms_id(String rooms_id) {
            this.rooms_id = rooms_id;
        }

        public String getIs_intelligent() {
            return is_intelligent;
        }

        public void setIs_intelligent(String is_intelligent) {
            this.is_intelligent = is_intelligent;
        }

        public String getDescription_status() {
            return description_status;
        }

        public void setDescription_status(String description_status) {
            this.description_status = description_status;
        }
    }
}

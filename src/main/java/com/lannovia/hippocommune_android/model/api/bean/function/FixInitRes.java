/*
 * Response that sets up the repair-booking screen. It is a BaseResponse plus one FixInit holding
 * user info, searchable dates, time slots, rooms and the facility or material options. Each option
 * is a SimpleText id and name pair.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;
import java.util.Set;

/**
 * 预约报修 - 初始化数据
 */

public class FixInitRes extends BaseResponse {

    private FixInit data;

    public FixInit getData() {
        return data;
    }

    public void setData(FixInit data) {
        this.data = data;
    }

    public class FixInit {
        private ServiceUserInfo uinfo;
        private List<String> date_arr;/*搜索日期*/
        /**
         * Unlike date_arr this is a Set, so duplicate slots collapse into one and the slots cannot
         * be indexed. Iteration order depends on the Set implementation supplied by whatever fills
         * the field.
         */
        private Set<String> time_arr;/*时间段*/
        /**
         * Rooms here are SimpleRoom, not the Address used by CleanInitRes, so room lists from the
         * two screens are not interchangeable.
         */
        private List<SimpleRoom> room_data;/*房间编号*/
        private List<SimpleText> facilities;/*设施材料*/

        public ServiceUserInfo getUinfo() {
            return uinfo;
        }

        public void setUinfo(ServiceUserInfo uinfo) {
            this.uinfo = uinfo;
        }

        public List<String> getDate_arr() {
            return date_arr;
        }

        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public Set<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(Set<String> time_arr) {
            this.time_arr = time_arr;
        }

        public List<SimpleRoom> getRoom_data() {
            return room_data;
        }

        public void setRoom_data(List<SimpleRoom> room_data) {
            this.room_data = room_data;
        }

        public List<SimpleText> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<SimpleText> facilities) {
            this.facilities = facilities;
        }

        /**
         * This is a non-static inner class of FixInit, so each instance belongs to an enclosing
         * FixInit. It is the element type of the facilities list.
         */
        public class SimpleText {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

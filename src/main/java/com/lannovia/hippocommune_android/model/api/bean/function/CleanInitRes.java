/*
 * Response that sets up the cleaning-booking screen. It is a BaseResponse plus one CleanInit
 * holding the user info, the offered dates and time slots, the selectable rooms and a free-form
 * data_num object. data_num is kept as a Gson JsonObject, so this class does not fix its keys and
 * callers must read them by name.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约保洁 - 初始化数据
 */

public class CleanInitRes extends BaseResponse {
    private CleanInit data;

    public CleanInit getData() {
        return data;
    }

    public void setData(CleanInit data) {
        this.data = data;
    }

    public class CleanInit {
        private JsonObject data_num;
        private ServiceUserInfo uinfo;
        private List<String> date_arr;
        private List<String> time_arr;
        /**
         * Declared as an ArrayList of Parcelable Address rather than a List, so the rooms can go
         * straight into a Bundle or Intent as a parcelable array list.
         */
        private ArrayList<Address> room_data;

        public JsonObject getData_num() {
            return data_num;
        }

        public void setData_num(JsonObject data_num) {
            this.data_num = data_num;
        }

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

        public List<String> getTime_arr() {
            return time_arr;
        }

        public void setTime_arr(List<String> time_arr) {
            this.time_arr = time_arr;
        }

        public ArrayList<Address> getRoom_data() {
            return room_data;
        }

        public void setRoom_data(ArrayList<Address> room_data) {
            this.room_data = room_data;
        }
    }
}

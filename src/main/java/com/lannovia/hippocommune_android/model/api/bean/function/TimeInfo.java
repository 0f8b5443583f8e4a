/*
 * Maps the bookable time slots for a repair appointment; each slot pairs a display time with a
 * selected flag.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 预约报修 - 可预约时间段
 */
public class TimeInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One time slot. selected is true when the slot can still be booked.
     */
    public static class DataBean {

        /**
         * Unlike most beans in these files, both fields have setters, so a screen can rewrite a
         * slot's time or flip its flag locally without a new request.
         */
        private String time;
        private boolean selected;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

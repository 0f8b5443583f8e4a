package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One month's usage records, one entry per day.
 */
public class ElectricityInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String date;
        /**
         * Units used on that day.
         */
        private String electricity;

        public String getDate() {
            return date;
        }

        public String getElectricity() {
            return electricity;
        }
    }
}

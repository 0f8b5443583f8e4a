package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Outline of the usage history: one entry per year, each with the months that have records.
 */
public class HistoryInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String year;
        private List<MonthsBean> months;

        public String getYear() {
            return year;
        }

        public List<MonthsBean> getMonths() {
            return months;
        }

        public static class MonthsBean {

            /**
             * Month as text; joined to the year as "year-month" when that month is requested.
             */
            private String month;

            public String getMonth() {
                return month;
            }
        }
    }
}

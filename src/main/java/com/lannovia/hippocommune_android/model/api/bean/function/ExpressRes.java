/*
 * Maps the list of express companies offered for parcel queries; each entry carries what a row
 * needs to show the company and open its query page through url.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 快递查询 - 快递公司列表
 */
public class ExpressRes extends BaseResponse {

    /**
     * Companies in the order received; with no setters, entries are read-only once mapped.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One express company: its logo, name, a short description and the query page's url.
     */
    public static class DataBean {

        private String express_company;
        private String express_company_log;
        private String desc;
        private String url;

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_company_log() {
            return express_company_log;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }
}

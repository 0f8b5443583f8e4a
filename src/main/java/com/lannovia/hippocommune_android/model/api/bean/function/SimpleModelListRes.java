package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Response whose payload is a list of a project's room models.
 */
public class SimpleModelListRes extends BaseResponse {

    private List<SimpleModel> data;

    public List<SimpleModel> getData() {
        return data;
    }

    /**
     * One room model. The rent and deposit are display strings, shown as given.
     */
    public static class SimpleModel {

        private String id;
        private String house_number;
        private String quarter_rental;//租金
        private String earnest;//押金

        public String getId() {
            return id;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getQuarter_rental() {
            return quarter_rental;
        }

        public String getEarnest() {
            return earnest;
        }
    }
}

/*
 * Holds an order-details response: the BaseResponse base plus one DataBean whose three lists of
 * KeyValue entries group the order's message, user and information rows. Callers read getData and
 * then the list they need; any list, or data itself, stays null when no value was set.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.KeyValue;

import java.util.List;

public class OrderDetailsRes extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an OrderDetailsRes instance.
     */
    public static class DataBean {
        private List<KeyValue> order_message;
        private List<KeyValue> user_data;
        private List<KeyValue> information;

        public List<KeyValue> getInformation() {
            return information;
        }

        public void setInformation(List<KeyValue> information) {
            this.information = information;
        }

        public List<KeyValue> getOrder_message() {
            return order_message;
        }

        public void setOrder_message(List<KeyValue> order_message) {
            this.order_message = order_message;
        }

        public List<KeyValue> getUser_data() {
            return user_data;
        }

        public void setUser_data(List<KeyValue> user_data) {
            this.user_data = user_data;
        }
    }
}

package com.lannovia.hippocommune_android.model.api.bean.model;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to signing up for a room of a model: the order created and its room, which the tenant
 * info screen is opened with.
 */
public class GetModelPostSign extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;
        private String room_id;

        public String getOrder_id() {
            return order_id;
        }

        public String getRoom_id() {
            return room_id;
        }
    }
}

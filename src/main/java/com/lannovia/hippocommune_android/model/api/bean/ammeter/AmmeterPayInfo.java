package com.lannovia.hippocommune_android.model.api.bean.ammeter;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to the electricity fee query: the meter number to pay for and its remaining balance.
 */
public class AmmeterPayInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ammeter;
        /**
         * Remaining units; the screen appends "度" to it.
         */
        private String balance;

        public String getAmmeter() {
            return ammeter;
        }

        public String getBalance() {
            return balance;
        }
    }
}

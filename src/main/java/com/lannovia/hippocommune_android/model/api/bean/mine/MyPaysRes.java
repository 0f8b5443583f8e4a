package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

import java.util.List;

/**
 * One page of the user's payment records; lastid is the paging cursor for the next request.
 */
public class MyPaysRes extends ListRes<MyPaysRes.MyPay> {

    /**
     * One paid order; pay_ar lists its items as title and value.
     */
    public static class MyPay {

        private String o_sn;
        private String projects_title;
        private String house_number;
        private String room_num;
        private String paydtime;
        private List<Pay> pay_ar;

        public String getO_sn() {
            return o_sn;
        }

        public String getProjects_title() {
            return projects_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getPaydtime() {
            return paydtime;
        }

        public List<Pay> getPay_ar() {
            return pay_ar;
        }

        public static class Pay {

            private String title;
            private String val;

            public String getTitle() {
                return title;
            }

            public String getVal() {
                return val;
            }
        }
    }
}

/*
 * Maps the bill shown when paying for or renewing a lease. The payload carries the room and period
 * summary, the current pay_type, a PriceBean with one price breakdown per period, and the optional
 * extra charges. A screen reads pay_type and canupdate to decide whether the period may be
 * switched. It then picks the matching PriceBean entry and reads its figures alongside the
 * OtherPriceBean charges.
 */
package com.lannovia.hippocommune_android.model.api.bean.lease;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Bill for paying (or renewing) a lease: the lease summary, the price of each payment period and
 * the optional extra charges. Amounts are strings the screens parse as numbers.
 */
public class RentPayInfoRes extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String project_title;
        private String house_title;
        private String room_num;
        private String new_expire;
        private String expire_start;
        private String rent;
        private String deposit;
        /**
         * These summary-level rent, deposit and count sit beside the per-period ones in price.
         * Nothing here links the two sets, so a screen must choose which one it shows.
         */
        private String count;
        /**
         * "0" when the payment period is fixed to pay_type.
         */
        private String canupdate;
        /**
         * "1" quarterly, "2" monthly, "3" half-yearly, "4" yearly.
         */
        private String pay_type;
        /**
         * Chosen by pay_type: "2" selects getPay_type2(), and so on. A value outside "1" to "4"
         * matches no getter, so callers need a default branch.
         */
        private PriceBean price;
        /**
         * Extra charges listed apart from the period prices; the list may hold any number of
         * entries, each read independently.
         */
        private List<OtherPriceBean> other_price;

        public String getProject_title() {
            return project_title;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getNew_expire() {
            return new_expire;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public String getRent() {
            return rent;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getCount() {
            return count;
        }

        public String getCanupdate() {
            return canupdate;
        }

        public String getPay_type() {
            return pay_type;
        }

        public PriceBean getPrice() {
            return price;
        }

        public List<OtherPriceBean> getOther_price() {
            return other_price;
        }

        /**
         * Prices per period, keyed by pay_type: 1 quarterly, 2 monthly, 3 half-yearly, 4 yearly.
         */
        public static class PriceBean {

            private PayType1Bean pay_type1;
            private PayType2Bean pay_type2;
            private PayType3Bean pay_type3;
            private PayType4Bean pay_type4;

            /**
             * All four getters return a PayType1Bean subtype, so one method taking PayType1Bean
             * can read whichever period is chosen.
             */
            public PayType1Bean getPay_type1() {
                return pay_type1;
            }

            public PayType2Bean getPay_type2() {
                return pay_type2;
            }

            public PayType3Bean getPay_type3() {
                return pay_type3;
            }

            public PayType4Bean getPay_type4() {
                return pay_type4;
            }

            /**
             * All four fields are strings, so rent "3000" and service_price "150" must be parsed
             * before summing to 3150.
             */
            public static class PayType1Bean {

                private String rent;
                private String deposit;
                private String service_price;
                private String count;

                public String getRent() {
                    return rent;
                }

                public String getDeposit() {
                    return deposit;
                }

                public String getService_price() {
                    return service_price;
                }

                public String getCount() {
                    return count;
                }
            }

            // The other pay periods carry the same fields as the first.
            public static class PayType2Bean extends PayType1Bean {
            }

            public static class PayType3Bean extends PayType1Bean {
            }

            public static class PayType4Bean extends PayType1Bean {
            }
        }

        /**
         * An extra charge the tenant may tick off; price is a plain number string.
         */
        public static class OtherPriceBean {

            private String id;
            private String cost_name;
            /**
             * A null price cannot be parsed, so check it before converting to a number.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getCost_name() {
                return cost_name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

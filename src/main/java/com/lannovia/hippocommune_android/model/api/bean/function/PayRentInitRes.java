/*
 * Holds a response, on top of BaseResponse, as a tree of plain value objects. PayRentInitRes
 * carries one PayRentInit, and PayRentInit carries order fields, a PayRentContent, a NewAllpice
 * and a list of AgentListBean entries. PayRentContent holds room details and per-period amounts,
 * plus four PayRentType blocks, each with totals and a list of PriceType rows. Every leaf value is
 * a String, so no amount is parsed, summed or checked here. Each method only stores, returns or
 * prints a field, so setters may be called in any order and an unset field stays null.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.NewAllpice;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PayRentInitRes extends BaseResponse {

    /**
     * Public as well as reachable through getData and setData, so callers may read or replace it
     * directly; it stays null until something assigns it.
     */
    public PayRentInit data;

    public PayRentInit getData() {
        return data;
    }

    public void setData(PayRentInit data) {
        this.data = data;
    }

    /**
     * Concatenation turns a null data into the text null, so an unset response prints as
     * PayRentInitRes{data=null}.
     */
    @Override
    public String toString() {
        return "PayRentInitRes{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, so it needs no PayRentInitRes to exist. PayRentContent inside it is an inner class,
     * however, so each PayRentContent needs an enclosing PayRentInit.
     */
    public static class PayRentInit {

        private String order_id;
        /**
         * money holds a PayRentContent object, not a number; the amounts themselves are Strings
         * inside that object.
         */
        private PayRentContent money;
        private NewAllpice allprice;
        private String new_expire;
        private String order_type;
        private String expire_start;
        /**
         * agentlist backs two accessor pairs, getAgentlist/setAgentlist and
         * getAgentListBean/setAgentListBean, so a write through either pair is seen by both
         * getters.
         */
        private List<AgentListBean> agentlist;
        private String sales_name;
        private String sales_phone;
        private String pay_type;

        public List<AgentListBean> getAgentlist() {
            return agentlist;
        }

        /**
         * Stores the caller's list reference as is, so later changes made to that list through the
         * caller show up here too.
         */
        public void setAgentlist(List<AgentListBean> agentlist) {
            this.agentlist = agentlist;
        }

        public String getSales_name() {
            return sales_name;
        }

        public void setSales_name(String sales_name) {
            this.sales_name = sales_name;
        }

        public String getSales_phone() {
            return sales_phone;
        }

        public void setSales_phone(String sales_phone) {
            this.sales_phone = sales_phone;
        }

        /**
         * Prints the order and status fields, money, allprice and the agent list, the last under
         * the label agentListBean; sales_name and sales_phone are not included. A null field
         * prints as the text null, for example order_id='null' on a fresh instance.
         */
        @Override
        public String toString() {
            return "PayRentInit{" +
                    "order_id='" + order_id + '\'' +
                    ", money=" + money +
                    ", new_expire='" + new_expire + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", is_first_rent='" + is_first_rent + '\'' +
                    ", canupdate='" + canupdate + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", expire_start='" + expire_start + '\'' +
                    ", allprice=" + allprice +
                    ", agentListBean=" + agentlist +
                    '}';
        }

        /**
         * Declared after toString, but field position does not matter in Java, so toString and the
         * accessors below use these two like any other field.
         */
        private String canupdate;
        private String is_first_rent;

        /**
         * Second getter for the same agentlist field that getAgentlist returns.
         */
        public List<AgentListBean> getAgentListBean() {
            return agentlist;
        }

        /**
         * Overwrites agentlist, the same field that setAgentlist writes.
         */
        public void setAgentListBean(List<AgentListBean> agentListBean) {
            this.agentlist = agentListBean;
        }

        public NewAllpice getAllprice() {
            return allprice;
        }

        public void setAllprice(NewAllpice allprice) {
            this.allprice = allprice;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getExpire_start() {
            return expire_start;
        }

        public void setExpire_start(String expire_start) {
            this.expire_start = expire_start;
        }

        public String getCanupdate() {
            return canupdate;
        }

        public void setCanupdate(String canupdate) {
            this.canupdate = canupdate;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public PayRentContent getMoney() {
            return money;
        }

        public void setMoney(PayRentContent money) {
            this.money = money;
        }

        public String getNew_expire() {
            return new_expire;
        }

        public void setNew_expire(String new_expire) {
            this.new_expire = new_expire;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getIs_first_rent() {
            return is_first_rent;
        }

        public void setIs_first_rent(String is_first_rent) {
            this.is_first_rent = is_first_rent;
        }

        /**
         * Inner (non-static) class, so each instance keeps a reference to the PayRentInit that
         * created it; outside code must write init.new PayRentContent() rather than new
         * PayRentContent().
         */
        public class PayRentContent {

            private String room_num;
            private String house_number;
            private String projects_title;
            private String house_type_imgurl;
            /**
             * The earnest fields cover a base value plus month, six and year variants, while the
             * rent and service charge fields below cover month, quarter, six months and year; all
             * are kept as Strings.
             */
            private String earnest;
            private String month_earnest;
            private String six_earnest;
            private String year_earnest;
            private String monthly;
            private String quarter_rental;
            private String six_months;
            private String year_rental;
            private String month_service_charge;
            private String quarter_service_charge;
            private String six_service_charge;
            private String year_service_charge;
            /**
             * One PayRentType per period, linked to the monthly, quarter_rental, six_months and
             * year_rental amounts above by name only; nothing here keeps a list and its amount
             * consistent.
             */
            private PayRentType monthly_list;
            private PayRentType quarter_list;
            private PayRentType six_months_list;
            private PayRentType year_rental_list;

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getHouse_number() {
                return house_number;
            }

            public void setHouse_number(String house_number) {
                this.house_number = house_number;
            }

            public String getProjects_title() {
                return projects_title;
            }

            public void setProjects_title(String projects_title) {
                this.projects_title = projects_title;
            }

            public String getHouse_type_imgurl() {
                return house_type_imgurl;
            }

            public void setHouse_type_imgurl(String house_type_imgurl) {
                this.house_type_imgurl = house_type_imgurl;
            }

            public String getEarnest() {
                return earnest;
            }

            public void setEarnest(String earnest) {
                this.earnest = earnest;
            }

            public String getMonth_earnest() {
                return month_earnest;
            }

            public void setMonth_earnest(String month_earnest) {
                this.month_earnest = month_earnest;
            }

            public String getSix_earnest() {
                return six_earnest;
            }

            public void setSix_earnest(String six_earnest) {
                this.six_earnest = six_earnest;
            }

            public String getYear_earnest() {
                return year_earnest;
            }

            public void setYear_earnest(String year_earnest) {
                this.year_earnest = year_earnest;
            }

            public String getMonthly() {
                return monthly;
            }

            public void setMonthly(String monthly) {
                this.monthly = monthly;
            }

            public String getQuarter_rental() {
                return quarter_rental;
            }

            public void setQuarter_rental(String quarter_rental) {
                this.quarter_rental = quarter_rental;
            }

            public String getSix_months() {
                return six_months;
            }

            public void setSix_months(String six_months) {
                this.six_months = six_months;
            }

            public String getYear_rental() {
                return year_rental;
            }

            public void setYear_rental(String year_rental) {
                this.year_rental = year_rental;
            }

            public String getMonth_service_charge() {
                return month_service_charge;
            }

            public void setMonth_service_charge(String month_service_charge) {
                this.month_service_charge = month_service_charge;
            }

            public String getQuarter_service_charge() {
                return quarter_service_charge;
            }

            public void setQuarter_service_charge(String quarter_service_charge) {
                this.quarter_service_charge = quarter_service_charge;
            }

            public String getSix_service_charge() {
                return six_service_charge;
            }

            public void setSix_service_charge(String six_service_charge) {
                this.six_service_charge = six_service_charge;
            }

            public String getYear_service_charge() {
                return year_service_charge;
            }

            public void setYear_service_charge(String year_service_charge) {
                this.year_service_charge = year_service_charge;
            }

            public PayRentType getMonthly_list() {
                return monthly_list;
            }

            public void setMonthly_list(PayRentType monthly_list) {
                this.monthly_list = monthly_list;
            }

            public PayRentType getQuarter_list() {
                return quarter_list;
            }

            public void setQuarter_list(PayRentType quarter_list) {
                this.quarter_list = quarter_list;
            }

            public PayRentType getSix_months_list() {
                return six_months_list;
            }

            public void setSix_months_list(PayRentType six_months_list) {
                this.six_months_list = six_months_list;
            }

            public PayRentType getYear_rental_list() {
                return year_rental_list;
            }

            public void setYear_rental_list(PayRentType year_rental_list) {
                this.year_rental_list = year_rental_list;
            }

            /**
             * Prints all twenty fields. The four PayRentType fields expand through their own
             * toString, which prints price_list through the list's toString, and for standard Java
             * lists that prints each PriceType, so one call renders the whole subtree.
             */
            @Override
            public String toString() {
                return "PayRentContent{" +
                        "room_num='" + room_num + '\'' +
                        ", house_number='" + house_number + '\'' +
                        ", projects_title='" + projects_title + '\'' +
                        ", house_type_imgurl='" + house_type_imgurl + '\'' +
                        ", earnest='" + earnest + '\'' +
                        ", month_earnest='" + month_earnest + '\'' +
                        ", six_earnest='" + six_earnest + '\'' +
                        ", year_earnest='" + year_earnest + '\'' +
                        ", monthly='" + monthly + '\'' +
                        ", quarter_rental='" + quarter_rental + '\'' +
                        ", six_months='" + six_months + '\'' +
                        ", year_rental='" + year_rental + '\'' +
                        ", month_service_charge='" + month_service_charge + '\'' +
                        ", quarter_service_charge='" + quarter_service_charge + '\'' +
                        ", six_service_charge='" + six_service_charge + '\'' +
                        ", year_service_charge='" + year_service_charge + '\'' +
                        ", monthly_list=" + monthly_list +
                        ", quarter_list=" + quarter_list +
                        ", six_months_list=" + six_months_list +
                        ", year_rental_list=" + year_rental_list +
                        '}';
            }


            /**
             * Inner class of PayRentContent, so creating one needs a PayRentContent instance,
             * written as content.new PayRentType().
             */
            public class PayRentType {

                /**
                 * all_val and all_val_long are independent Strings; nothing here derives one from
                 * the other or from the entries of price_list.
                 */
                private String all_val;
                private String all_val_long;
                /**
                 * May be null or empty; getPrice_list returns the stored list itself, and
                 * setPrice_list keeps the caller's reference.
                 */
                private List<PriceType> price_list;

                public String getAll_val() {
                    return all_val;
                }

                public void setAll_val(String all_val) {
                    this.all_val = all_val;
                }

                public String getAll_val_long() {
                    return all_val_long;
                }

                public void setAll_val_long(String all_val_long) {
                    this.all_val_long = all_val_long;
                }

                public List<PriceType> getPrice_list() {
                    return price_list;
                }

                public void setPrice_list(List<PriceType> price_list) {
                    this.price_list = price_list;
                }

                @Override
                public String toString() {
                    return "PayRentType{" +
                            "all_val='" + all_val + '\'' +
                            ", all_val_long='" + all_val_long + '\'' +
                            ", price_list=" + price_list +
                            '}';
                }


                /**
                 * Inner class of PayRentType, so each PriceType holds a reference to its enclosing
                 * PayRentType, and building one needs type.new PriceType(). PayRentRes.PayRent
                 * reuses this type for its money list.
                 */
                public class PriceType implements Serializable {
                    private String title;
                    private String val;
                    private String val_long;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getVal() {
                        return val;
                    }

                    public void setVal(String val) {
                        this.val = val;
                    }

                    public String getVal_long() {
                        return val_long;
                    }

                    public void setVal_long(String val_long) {
                        this.val_long = val_long;
                    }

                    @Override
                    public String toString() {
                        return "PriceType{" +
                                "title='" + title + '\'' +
                                ", val='" + val + '\'' +
                                ", val_long='" + val_long + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * Static nested class, so unlike PayRentContent it can be created with new AgentListBean()
         * alone; instances fill the agentlist field of PayRentInit.
         */
        public static class AgentListBean {

            private String uid;
            private String inner_nickname;
            private String mobile;
            /**
             * select is a String, not a boolean, so its meaning rests on whatever text it holds;
             * no method here reads it.
             */
            private String select;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getInner_nickname() {
                return inner_nickname;
            }

            public void setInner_nickname(String inner_nickname) {
                this.inner_nickname = inner_nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSelect() {
                return select;
            }

            public void setSelect(String select) {
                this.select = select;
            }

            @Override
            public String toString() {
                return "AgentListBean{" +
                        "uid='" + uid + '\'' +
                        ", inner_nickname='" + inner_nickname + '\'' +
                        ", mobile='" + mobile + '\'' +
                        ", select='" + select + '\'' +
                        '}';
            }
        }
    }
}

/*
 * Models the result of a reservation: BaseResponse plus one Reserve payload holding an o_sn value,
 * two deposit strings, offline payment and bank details, three picture strings and a list of note
 * lines. Every field is text, so the amounts in deposit and deposit_long reach callers unparsed.
 * Reserve is the only class among these beans declared Serializable.
 */
package com.lannovia.hippocommune_android.model.api.bean.rent;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ReserveRes extends BaseResponse {

    private Reserve data;

    public Reserve getData() {
        return data;
    }

    public void setData(Reserve data) {
        this.data = data;
    }


    /**
     * An inner class that implements Serializable; every field is either a String or a List of
     * String.
     */
    public class Reserve implements Serializable {

        private String o_sn;
        private String deposit;
        private String deposit_long;
        private String offlinepay;
        private String bankname;
        private String openbank;
        /**
         * bankcode is declared with the other bank fields, but its accessors sit near the end of
         * the class, after the picture getters.
         */
        private String bankcode;
        private String zfbpic;
        private String wxpic;
        private String yhpic;
        /**
         * Null rather than empty when never set; each element is a separate string, and no joining
         * is done here.
         */
        private List<String> note;

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        /**
         * Returns the deposit as text; a caller that shows or sums it must parse it and handle
         * null.
         */
        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDeposit_long() {
            return deposit_long;
        }

        public void setDeposit_long(String deposit_long) {
            this.deposit_long = deposit_long;
        }

        public String getOfflinepay() {
            return offlinepay;
        }

        public void setOfflinepay(String offlinepay) {
            this.offlinepay = offlinepay;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getOpenbank() {
            return openbank;
        }

        public void setOpenbank(String openbank) {
            this.openbank = openbank;
        }

        public String getZfbpic() {
            return zfbpic;
        }

        public void setZfbpic(String zfbpic) {
            this.zfbpic = zfbpic;
        }

        public String getWxpic() {
            return wxpic;
        }

        public void setWxpic(String wxpic) {
            this.wxpic = wxpic;
        }

        public String getYhpic() {
            return yhpic;
        }

        public void setYhpic(String yhpic) {
            this.yhpic = yhpic;
        }

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
        }

        public List<String> getNote() {
            return note;
        }

        public void setNote(List<String> note) {
            this.note = note;
        }
    }
}

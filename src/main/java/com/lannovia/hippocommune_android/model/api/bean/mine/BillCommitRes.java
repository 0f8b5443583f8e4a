/*
 * Result holder for a bill commit: an order reference and type, the total in two string forms,
 * three picture strings, bank details, an offline-pay value and a list of note lines. It has no
 * behavior; every field starts null and changes only through its setter. BillCommit is an inner
 * class, so it is bound to, and built through, an enclosing BillCommitRes.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class BillCommitRes extends BaseResponse {
    /**
     * Null until setData is called; callers must check it before reading any BillCommit field.
     */
    private BillCommit data;

    public BillCommit getData() {
        return data;
    }

    public void setData(BillCommit data) {
        this.data = data;
    }

    public class BillCommit {

        private String o_sn;
        private String o_type;
        /**
         * total_amount and total_amount_long are independent Strings; nothing here keeps them
         * consistent, so code must not assume that setting one changes or matches the other.
         */
        private String total_amount;
        private String total_amount_long;
        /**
         * The three picture strings are stored side by side with no rule on which applies; any of
         * them may be null, and code that picks one must handle that case.
         */
        private String zfbpic;
        private String wxpic;
        private String yhpic;
        private String bankcode;
        private String openbank;
        private String bankname;
        /**
         * offlinepay is text like every other field here; a check such as
         * v.equals(getOfflinepay()), with v the expected text, returns false on null, whereas
         * calling equals on the getter result throws when it is null.
         */
        private String offlinepay;
        /**
         * note is stored and returned by reference, not copied, so a change a caller makes to the
         * list after setNote or getNote changes this object too; it may be null as well as empty.
         */
        private List<String> note;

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

        public String getBankcode() {
            return bankcode;
        }

        public void setBankcode(String bankcode) {
            this.bankcode = bankcode;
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

        public List<String> getNote() {
            return note;
        }

        public void setNote(List<String> note) {
            this.note = note;
        }

        public String getO_sn() {
            return o_sn;
        }

        public void setO_sn(String o_sn) {
            this.o_sn = o_sn;
        }

        public String getO_type() {
            return o_type;
        }

        public void setO_type(String o_type) {
            this.o_type = o_type;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTotal_amount_long() {
            return total_amount_long;
        }

        public void setTotal_amount_long(String total_amount_long) {
            this.total_amount_long = total_amount_long;
        }
    }
}

/*
 * Holds a second response, on top of BaseResponse. It carries one PayRent with order number and
 * type, offline payment and bank details, QR code strings for transfers, notes, a Contractdata and
 * a money list of PriceType rows taken from PayRentInitRes. Each value is stored and returned as
 * given, and no method checks or converts one.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PayRentRes extends BaseResponse {

    /**
     * Private here, unlike in PayRentInitRes, so it is reached only through getData and setData;
     * it is null until set.
     */
    private PayRent data;

    public PayRent getData() {
        return data;
    }

    public void setData(PayRent data) {
        this.data = data;
    }

    /**
     * Static nested class implementing Serializable. Instances hold no reference to a
     * PayRentRes.
     */
    public static class PayRent implements Serializable {
        /**
         * o_sn is a separate field from Contractdata.osn; nothing here copies one into the other
         * or keeps the two equal.
         */
        private String o_sn;
        private String o_type;
        /**
         * offlinepay is a String, not a boolean, so any flag meaning depends on its text; no
         * method here reads it.
         */
        private String offlinepay;
        private String bankname;
        private String openbank;
        //支付宝转账二维码
        private String zfbpic;
        //微信转账二维码
        private String wxpic;
        //银行卡转账二维码
        private String yhpic;
        //银行卡号
        private String bankcode;
        //温馨提示
        private List<String> note;
        //合同数据
        private Contractdata contractdata;
        //费用数据
        private List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> money;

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

        public Contractdata getContractdata() {
            return contractdata;
        }

        public void setContractdata(Contractdata contractdata) {
            this.contractdata = contractdata;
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

        /**
         * Elements are PriceType, an inner class three levels inside PayRentInitRes. Building one
         * by hand needs a chain of enclosing instances: init.new PayRentContent(), then
         * content.new PayRentType(), then type.new PriceType().
         */
        public List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> getMoney() {
            return money;
        }

        public void setMoney(List<PayRentInitRes.PayRentInit.PayRentContent.PayRentType.PriceType> money) {
            this.money = money;
        }
    }

    /**
     * Nested class of PayRentRes, not of PayRent. Creating one needs no PayRentRes instance.
     */
    public static class Contractdata implements Serializable {

        /**
         * qian, upidcard and osn are independent Strings; no method combines or checks them.
         */
        private String qian;
        private String upidcard;
        private String osn;

        public String getOsn() {
            return osn;
        }

        public void setOsn(String osn) {
            this.osn = osn;
        }

        public String getQian() {
            return qian;
        }

        public void setQian(String qian) {
            this.qian = qian;
        }

        public String getUpidcard() {
            return upidcard;
        }

        public void setUpidcard(String upidcard) {
            this.upidcard = upidcard;
        }
    }
}

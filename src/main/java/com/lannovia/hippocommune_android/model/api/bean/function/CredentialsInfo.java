/*
 * Holds the details of a recharge payment: amount, order number, account holder, bank name and
 * account number, payment images for three channels, a reserved field and notes. It is
 * Serializable rather than Parcelable, so it can be passed whole as an Intent extra. Every field
 * is a String or a List of String, so all of them serialize too.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import java.io.Serializable;
import java.util.List;

/**
 *获取充值支付凭证
 */

public class CredentialsInfo implements Serializable {
    private String deposit; //本次充值金额
    private String o_sn; //充值单号
    private String offlinepay; //预留用途
    private String bankname; //开户人
    private String openbank; //银行名称
    private String zfbpic; //支付宝图片
    private String wxpic; //微信图片
    private String yhpic; //银行图片码
    private String bankcode; //银行账号

    /**
     * Per its comment each entry is rich text, so a view has to render it as formatted text. The
     * list is null if it is never set.
     */
    private List<String> note; //添加备注 富文本格式

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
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

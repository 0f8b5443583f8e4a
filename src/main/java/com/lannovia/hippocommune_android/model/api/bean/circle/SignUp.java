/*
 * Holds the data part of a sign-up response, as in the sample above: o_sn, o_type and a money
 * value, all kept as strings. It does not extend BaseResponse; the sample's retcode and sussmsg
 * sit in SignUpRes, which holds this object as data.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

/*
    {"retcode":"1","sussmsg":"写入回报名成功","data":{"o_sn":"111","o_type":"1","money":"100"}}
 */
public class SignUp {
    private String o_sn;
    private String o_type;
    private String money;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

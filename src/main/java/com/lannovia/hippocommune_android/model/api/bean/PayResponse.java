/*
 * Adds a second success message and an expiry time to the inherited status fields; both stay raw
 * strings, with no parsing or date handling here.
 */
package com.lannovia.hippocommune_android.model.api.bean;

public class PayResponse extends BaseResponse {
    protected String sussmsg1;
    protected String expire_datetime; //到期时间

    public String getSussmsg1() {
        return sussmsg1;
    }

    public void setSussmsg1(String sussmsg1) {
        this.sussmsg1 = sussmsg1;
    }

    public String getExpire_datetime() {
        return expire_datetime;
    }

    public void setExpire_datetime(String expire_datetime) {
        this.expire_datetime = expire_datetime;
    }
}

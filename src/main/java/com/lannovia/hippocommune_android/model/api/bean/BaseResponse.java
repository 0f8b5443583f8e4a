/*
 * Carries the status part shared by the response classes that extend it: a return code plus
 * success and error message texts, all stored as strings. Subclasses add their own data field
 * beside these.
 */
package com.lannovia.hippocommune_android.model.api.bean;

public class BaseResponse {
    /**
     * Kept as a string, so checks compare text such as the "1" in the sample responses rather than
     * a number.
     */
    protected String retcode;
    protected String sussmsg;   // 成功消息
    protected String errmsg;   // 错误消息

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getSussmsg() {
        return sussmsg;
    }

    public void setSussmsg(String sussmsg) {
        this.sussmsg = sussmsg;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "retcode='" + retcode + '\'' +
                ", sussmsg='" + sussmsg + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }
}

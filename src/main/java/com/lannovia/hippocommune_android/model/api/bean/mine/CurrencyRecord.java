/*
 * Plain holder for one currency record, not itself a response: six String values with getters and
 * setters and no logic, each null until set.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

public class CurrencyRecord {

    private String id;
    private String paydtime;
    /**
     * count is text, not a number; summing records means parsing each value, and null or
     * non-numeric text makes that parse fail, so callers must guard for it.
     */
    private String count;
    private String status_info;
    private String title;
    private String xmb_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPaydtime() {
        return paydtime;
    }

    public void setPaydtime(String paydtime) {
        this.paydtime = paydtime;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXmb_info() {
        return xmb_info;
    }

    public void setXmb_info(String xmb_info) {
        this.xmb_info = xmb_info;
    }
}

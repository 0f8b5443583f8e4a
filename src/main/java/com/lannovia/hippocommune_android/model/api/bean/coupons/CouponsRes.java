/*
 * Extends BaseResponse with a list of coupons in data and, in lastid, the ID of the last record
 * per its comment. Both stay null until they are set.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class CouponsRes extends BaseResponse{
    private List<Coupons>  data;

    public List<Coupons> getData() {
        return data;
    }

    @Override
    public String toString() {
        // data is printed through each Coupons.toString, so the output shows every field of every
        // coupon in the list.
        return "CouponsRes{" +
                "data=" + data +
                ", lastid='" + lastid + '\'' +
                '}';
    }

    public void setData(List<Coupons> data) {
        this.data = data;
    }

    private String lastid;  //最后一条数据的ID

    public String getLastid() {
        return lastid;
    }

    public void setLastid(String lastid) {
        this.lastid = lastid;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One page of the user's reservations; lastid is the paging cursor for the next request.
 */
public class MyReserveRes extends BaseResponse {

    private List<ReserveRecord> data;
    private String lastid;  //最后一条数据的ID

    public List<ReserveRecord> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

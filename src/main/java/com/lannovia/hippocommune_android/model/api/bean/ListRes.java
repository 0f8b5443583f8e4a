package com.lannovia.hippocommune_android.model.api.bean;

import java.util.List;

/**
 * One page of a list of T; lastid is the paging cursor for the next request.
 */
public class ListRes<T> extends BaseResponse {

    private List<T> data;
    private String lastid;  //最后一条数据的ID

    public List<T> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

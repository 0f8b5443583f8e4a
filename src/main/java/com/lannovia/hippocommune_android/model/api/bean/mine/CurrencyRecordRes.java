package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One page of currency records; lastid is the paging cursor for the next request.
 */
public class CurrencyRecordRes extends BaseResponse {

    private List<CurrencyRecord> data;
    private String lastid;  //最后一条数据的ID

    public List<CurrencyRecord> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

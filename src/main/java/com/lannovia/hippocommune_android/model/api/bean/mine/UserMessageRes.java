package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One page of the user's messages; lastid is the paging cursor for the next request.
 */
public class UserMessageRes extends BaseResponse {

    private List<UserMessage> data;
    private String lastid;  //最后一条数据的ID

    public List<UserMessage> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

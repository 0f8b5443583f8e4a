package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * One page of messages from the manager; lastid is the paging cursor for the next request.
 */
public class ManagerMessageRes extends BaseResponse {

    private List<ManagerMessage> data;
    private String lastid;  //最后一条数据的ID

    public List<ManagerMessage> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }

    public static class ManagerMessage {

        private String create_time;
        private String content;

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}

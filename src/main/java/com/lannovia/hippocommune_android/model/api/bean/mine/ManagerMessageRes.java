package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * One page of messages from the manager; lastid is the paging cursor for the next request.
 */
public class ManagerMessageRes extends ListRes<ManagerMessageRes.ManagerMessage> {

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

package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Data for the feedback screen: the projects a message can be about and the unread-reply flag.
 */
public class FeedBackHomeInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ProjectsBean> projects;
        private String is_read;   // "1": 有未读回复

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public String getIs_read() {
            return is_read;
        }
    }
}

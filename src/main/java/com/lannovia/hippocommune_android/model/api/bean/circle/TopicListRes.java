package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

// 圈子：话题列表 返回参数
public class TopicListRes extends BaseResponse {

    private List<Topic> data;
    private String lastid;

    public List<Topic> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

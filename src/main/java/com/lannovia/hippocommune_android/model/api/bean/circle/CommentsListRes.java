package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

// 圈子：评论列表 返回参数
public class CommentsListRes extends BaseResponse {

    private List<Comments> data;
    private String lastid;

    public List<Comments> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

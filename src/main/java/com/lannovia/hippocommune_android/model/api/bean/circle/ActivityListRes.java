package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

// 圈子：活动列表 返回参数
public class ActivityListRes extends BaseResponse {

    private List<ActivityX> data;
    private String lastid;

    public List<ActivityX> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 保洁订单列表 返回参数
 */
public class CleanOrderRes extends BaseResponse {

    private List<CleanOrder> data;
    private String lastid;

    public List<CleanOrder> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

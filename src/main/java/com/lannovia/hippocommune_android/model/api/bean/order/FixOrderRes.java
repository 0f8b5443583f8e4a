package com.lannovia.hippocommune_android.model.api.bean.order;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * 报修订单列表 返回参数
 */
public class FixOrderRes extends BaseResponse {

    private List<FixOrder> data;
    private String lastid;

    public List<FixOrder> getData() {
        return data;
    }

    public String getLastid() {
        return lastid;
    }
}

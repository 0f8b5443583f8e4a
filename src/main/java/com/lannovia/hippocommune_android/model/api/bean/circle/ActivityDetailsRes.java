/*
 * Wraps one ActivityDetails object as data next to the inherited status fields; data is null
 * unless set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

// 圈子：活动详情 返回参数
public class ActivityDetailsRes extends BaseResponse {

    private ActivityDetails data;

    public ActivityDetails getData() {
        return data;
    }

    public void setData(ActivityDetails data) {
        this.data = data;
    }
}

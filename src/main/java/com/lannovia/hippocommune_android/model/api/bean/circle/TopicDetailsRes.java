/*
 * Carries one TopicDetails object as data together with the inherited status fields; data is null
 * unless set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

//圈子：邀约详情
public class TopicDetailsRes extends BaseResponse {
    private TopicDetails data;

    public TopicDetails getData() {
        return data;
    }

    public void setData(TopicDetails data) {
        this.data = data;
    }
}

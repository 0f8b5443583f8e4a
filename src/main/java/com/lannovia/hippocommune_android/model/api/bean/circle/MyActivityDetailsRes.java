/*
 * Holds one MyActivityDetails object as data with the inherited status fields; data is null unless
 * set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

// 圈子：活动详情 返回参数
public class MyActivityDetailsRes extends BaseResponse {

    private MyActivityDetails data;

    public MyActivityDetails getData() {
        return data;
    }

    public void setData(MyActivityDetails data) {
        this.data = data;
    }
}

/*
 * Holds one Comments object in data beside the inherited status fields; data stays null unless
 * set.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

// 发布评论
public class CreateCommentsRes extends BaseResponse {

    private Comments data;

    public Comments getData() {
        return data;
    }

    public void setData(Comments data) {
        this.data = data;
    }
}

/*
 * Pairs the inherited status fields with one SignUp in data, matching the outer object of the
 * sample shown with SignUp.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

//活动报名
public class SignUpRes extends BaseResponse {
    private SignUp data;

    public SignUp getData() {
        return data;
    }

    public void setData(SignUp data) {
        this.data = data;
    }
}

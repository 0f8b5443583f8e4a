/*
 * Response carrying a single expire_datetime String; it is marked @Deprecated, so the compiler
 * warns where it is used outside deprecated code.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

@Deprecated
public class PayRes extends BaseResponse {

    private String expire_datetime;

    public String getExpire_datetime() {
        return expire_datetime;
    }

    public void setExpire_datetime(String expire_datetime) {
        this.expire_datetime = expire_datetime;
    }
}

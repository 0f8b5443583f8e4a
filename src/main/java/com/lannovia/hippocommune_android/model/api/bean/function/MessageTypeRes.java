/*
 * Response carrying a list of MessageType entries on top of BaseResponse. MessageType declares no
 * fields, so each entry holds no data.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class MessageTypeRes extends BaseResponse {
    private List<MessageType> data;

    public class MessageType {
    }
}

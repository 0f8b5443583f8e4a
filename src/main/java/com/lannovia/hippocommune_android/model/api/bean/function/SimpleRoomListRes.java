/*
 * Wraps, on top of BaseResponse, a list of SimpleRoom entries that getData returns as stored and
 * setData replaces.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

public class SimpleRoomListRes extends BaseResponse {

    private List<SimpleRoom> data;

    public List<SimpleRoom> getData() {
        return data;
    }

    public void setData(List<SimpleRoom> data) {
        this.data = data;
    }
}

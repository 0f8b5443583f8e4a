/*
 * Extends BaseResponse with four String fields, room_switch, allow_clean, allow_maintain and
 * allow_express, each read and replaced through a plain getter and setter with no conversion.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class UpdateStatus extends BaseResponse {

    /**
     * All four flags stay as raw strings and the class never turns them into booleans, so callers
     * must compare the text themselves.
     */
    private String room_switch;
    private String allow_clean;
    private String allow_maintain;
    private String allow_express;

    public String getRoom_switch() {
        return room_switch;
    }

    public void setRoom_switch(String room_switch) {
        this.room_switch = room_switch;
    }

    public String getAllow_clean() {
        return allow_clean;
    }

    public void setAllow_clean(String allow_clean) {
        this.allow_clean = allow_clean;
    }

    public String getAllow_maintain() {
        return allow_maintain;
    }

    public void setAllow_maintain(String allow_maintain) {
        this.allow_maintain = allow_maintain;
    }

    public String getAllow_express() {
        return allow_express;
    }

    public void setAllow_express(String allow_express) {
        this.allow_express = allow_express;
    }
}

/*
 * Wraps an UpdateUserInfo payload in a BaseResponse subclass: the outer class holds a single data
 * field and the inner class carries the updated profile values. Getters and setters on both levels
 * pass values through unchanged, and data stays null until it is set.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

public class UpdateUserInfoRes extends BaseResponse {

    private UpdateUserInfo data;

    public UpdateUserInfo getData() {
        return data;
    }

    public void setData(UpdateUserInfo data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * UpdateUserInfoRes and must be created as outer.new UpdateUserInfo() from outside the outer
     * class.
     */
    public class UpdateUserInfo {

        private String nickname;
        private String avatar;
        private String qc_coin;
        private String mobile;
        /**
         * These three flags are primitive booleans, so they read false when never assigned,
         * whereas UserInfo keeps the same is_occu and binding values as strings.
         */
        private boolean is_occu;
        private boolean is_bind_wechat;
        private boolean is_bind_qq;
        private String room_switch;
        private String allow_clean;
        private String allow_maintain;
        private String allow_express;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getQc_coin() {
            return qc_coin;
        }

        public void setQc_coin(String qc_coin) {
            this.qc_coin = qc_coin;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * The getters for the boolean flags keep the field names, such as is_occu(), rather than
         * the isX form that UserInfo uses for isOccu.
         */
        public boolean is_occu() {
            return is_occu;
        }

        public void setIs_occu(boolean is_occu) {
            this.is_occu = is_occu;
        }

        public boolean is_bind_wechat() {
            return is_bind_wechat;
        }

        public void setIs_bind_wechat(boolean is_bind_wechat) {
            this.is_bind_wechat = is_bind_wechat;
        }

        public boolean is_bind_qq() {
            return is_bind_qq;
        }

        public void setIs_bind_qq(boolean is_bind_qq) {
            this.is_bind_qq = is_bind_qq;
        }

        /**
         * These are the same four room flags that UpdateStatus and UserInfo carry, held here as
         * strings and passed through unchanged.
         */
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
}

package com.lannovia.hippocommune_android.model.api.bean.mine;

/**
 * A message to the user; a type "99" message with ispay "0" is a bill still to be paid.
 */
public class UserMessage {

    private String id;
    private String type;
    private String message;
    private String addtime;
    private String ispay;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getIspay() {
        return ispay;
    }
}

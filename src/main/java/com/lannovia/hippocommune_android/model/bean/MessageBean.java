package com.lannovia.hippocommune_android.model.bean;

/**
 * A message shown in the home page message ticker; read messages are shown in a lighter colour.
 */
public class MessageBean {

    private String content;
    private boolean read;

    public String getContent() {
        return content;
    }

    public boolean isRead() {
        return read;
    }
}

package com.lannovia.hippocommune_android.model.api.bean;

/**
 * A title and its value, shown as one row of a details list.
 */
public class KeyValue {

    private String title;
    private String value;

    public KeyValue() {
    }

    public KeyValue(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

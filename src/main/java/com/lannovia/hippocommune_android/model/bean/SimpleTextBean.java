/*
 * Mutable picker entry of four strings that can be passed between screens in a Parcel. Callers
 * build it with the no-argument constructor and the setters. writeToParcel and the Parcel
 * constructor move the fields in one fixed order, and CREATOR is what the platform uses to rebuild
 * it.
 */
package com.lannovia.hippocommune_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a simple text picker. type tells the caller which list the entry came from, and
 * extra carries one more id where needed (e.g. a room's project id).
 */
public class SimpleTextBean implements Parcelable {

    private String id;
    private String text;
    private String type;
    private String extra;

    public SimpleTextBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, text, type, extra must match the reads in the Parcel constructor;
        // writeString accepts null, so unset fields come back as null.
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeString(this.type);
        dest.writeString(this.extra);
    }

    protected SimpleTextBean(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.type = in.readString();
        this.extra = in.readString();
    }

    /**
     * The platform finds this public static field by name when it rebuilds a single bean or a
     * typed list from a Parcel.
     */
    public static final Creator<SimpleTextBean> CREATOR = new Creator<SimpleTextBean>() {
        @Override
        public SimpleTextBean createFromParcel(Parcel source) {
            return new SimpleTextBean(source);
        }

        @Override
        public SimpleTextBean[] newArray(int size) {
            return new SimpleTextBean[size];
        }
    };
}

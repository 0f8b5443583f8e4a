/*
 * Pickup address entry holding project and room identifiers and their display names as strings. It
 * implements Parcelable so Android can pass it between components. writeToParcel and the Parcel
 * constructor move the same four fields in the same order, and CREATOR rebuilds instances.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class FetchAddress implements Parcelable {

    private String projects_id;
    private String rooms_id;
    private String room_num; //楼栋号（显示yuanyou数据）
    private String projects_title; //公寓名称

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getRooms_id() {
        return rooms_id;
    }

    public void setRooms_id(String rooms_id) {
        this.rooms_id = rooms_id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the constructor below. Swapping two lines
        // would put each value into the wrong field. writeString accepts null, so unset fields
        // come back as null.
        dest.writeString(this.projects_id);
        dest.writeString(this.rooms_id);
        dest.writeString(this.room_num);
        dest.writeString(this.projects_title);
    }

    /**
     * This is the only constructor, so there is no implicit no-argument constructor, and new
     * FetchAddress() does not compile elsewhere.
     */
    protected FetchAddress(Parcel in) {
        this.projects_id = in.readString();
        this.rooms_id = in.readString();
        this.room_num = in.readString();
        this.projects_title = in.readString();
    }

    /**
     * Android reads this public static field by name when unparceling. newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Creator<FetchAddress> CREATOR = new Creator<FetchAddress>() {
        @Override
        public FetchAddress createFromParcel(Parcel source) {
            return new FetchAddress(source);
        }

        @Override
        public FetchAddress[] newArray(int size) {
            return new FetchAddress[size];
        }
    };
}

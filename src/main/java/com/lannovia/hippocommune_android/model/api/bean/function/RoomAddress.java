/*
 * Carries a room's id and room number as Strings. Android can pass it between components because
 * the class writes both values to a Parcel and rebuilds the object through CREATOR.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomAddress implements Parcelable {

    private String id;
    private String room_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    @Override
    public int describeContents() {
        // No special content such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel, which is id first, then
        // room_num; swapping one side would put each value into the other field.
        dest.writeString(id);
        dest.writeString(room_num);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; the anonymous class may
     * assign the private fields directly because it is nested in RoomAddress.
     */
    public static final Creator<RoomAddress> CREATOR = new Creator<RoomAddress>() {
        @Override
        public RoomAddress createFromParcel(Parcel source) {
            RoomAddress roomAddress = new RoomAddress();
            roomAddress.id = source.readString();
            roomAddress.room_num = source.readString();
            return roomAddress;
        }

        @Override
        public RoomAddress[] newArray(int size) {
            return new RoomAddress[size];
        }
    };
}

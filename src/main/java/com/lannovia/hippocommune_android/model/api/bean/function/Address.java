/*
 * Carries one room choice (room ID, project ID and room number) as a Parcelable, so single rooms
 * or lists of rooms can move between components. The Parcel constructor reads the three strings in
 * the same order that writeToParcel writes them. CREATOR only delegates to that constructor.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {

    private String rooms_id;

    private String projects_id;

    private String room_num;

    /**
     * This is the only constructor, so every instance comes from a Parcel. The read order
     * rooms_id, projects_id, room_num must match writeToParcel, or values land in the wrong fields
     * without any error.
     */
    public Address(Parcel in) {
        this.rooms_id = in.readString();
        this.projects_id = in.readString();
        this.room_num = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public String getRooms_id() {
        return rooms_id;
    }

    public void setRooms_id(String rooms_id) {
        this.rooms_id = rooms_id;
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(rooms_id);
        parcel.writeString(projects_id);
        parcel.writeString(room_num);
    }

    @Override
    public String toString() {
        return "Address{" +
                "rooms_id='" + rooms_id + '\'' +
                ", projects_id='" + projects_id + '\'' +
                ", room_num='" + room_num + '\'' +
                '}';
    }
}

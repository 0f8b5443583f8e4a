/*
 * Holds the setup data for a utility bill: door and room numbers, project ID and title, meter
 * number, and the water, electricity or gas type, all as strings. It implements Parcelable with a
 * field-by-field write and a matching read in CREATOR. CREATOR builds a new instance and fills the
 * private fields directly.
 */
package com.lannovia.hippocommune_android.model.api.bean.function;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInit implements Parcelable {
    /**
     * room_num and rooms_num are separate fields, per their comments the door number and the room
     * number. Each has its own getter, setter and parcel slot.
     */
    private String room_num; //门牌号
    private String projects_title; //项目名称
    private String meter_number; //表号
    private String type; //水电气类型
    private String rooms_num; //房间号
    private String projects_id;

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getRooms_num() {
        return rooms_num;
    }

    public void setRooms_num(String rooms_num) {
        this.rooms_num = rooms_num;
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

    public String getMeter_number() {
        return meter_number;
    }

    public void setMeter_number(String meter_number) {
        this.meter_number = meter_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is room_num, projects_title, meter_number, type, rooms_num, projects_id,
        // and createFromParcel mirrors it. Because the two room names look alike, swapping them
        // here would not fail. It would only exchange their values silently.
        parcel.writeString(room_num);
        parcel.writeString(projects_title);
        parcel.writeString(meter_number);
        parcel.writeString(type);
        parcel.writeString(rooms_num);
        parcel.writeString(projects_id);
    }
    public static final Creator<BillInit> CREATOR = new Creator<BillInit>() {
        @Override
        public BillInit createFromParcel(Parcel in) {
            BillInit init = new BillInit();

            init.room_num = in.readString();
            init.projects_title = in.readString();
            init.meter_number = in.readString();
            init.type = in.readString();
            init.rooms_num = in.readString();
            init.projects_id = in.readString();
            return init;
        }

        @Override
        public BillInit[] newArray(int size) {
            return new BillInit[size];
        }
    };

}

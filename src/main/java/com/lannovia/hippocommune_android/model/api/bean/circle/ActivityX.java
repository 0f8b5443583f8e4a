/*
 * Carries one activity's list fields as strings and lets them pass between screens through a
 * Parcel. writeToParcel writes the nine fields in a fixed order, and the protected Parcel
 * constructor reads them back in that order. The CREATOR calls that constructor when Android
 * rebuilds the object. Null fields survive the trip, since Parcel's writeString and readString
 * carry null.
 */
package com.lannovia.hippocommune_android.model.api.bean.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One activity of a list. It is also built from the loaded details as a reduced copy, and passed
 * between screens as a Parcelable. Price and status arrive as strings.
 */
public class ActivityX implements Parcelable {

    private String id;
    private String title;
    private String imgurl;
    private String starttime;
    private String endtime;
    private String address;
    private String price;
    private String status;
    private String status_desc;

    /**
     * The arguments fill the fields one to one, so the caller must keep this order of the nine
     * strings.
     */
    public ActivityX(String id, String title, String imgurl, String starttime, String endtime,
                     String address, String price, String status, String status_desc) {
        this.id = id;
        this.title = title;
        this.imgurl = imgurl;
        this.starttime = starttime;
        this.endtime = endtime;
        this.address = address;
        this.price = price;
        this.status = status;
        this.status_desc = status_desc;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imgurl);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
        dest.writeString(this.address);
        dest.writeString(this.price);
        dest.writeString(this.status);
        dest.writeString(this.status_desc);
    }

    /**
     * Reads in the exact write order; reading one field out of place shifts every later field into
     * the wrong member.
     */
    protected ActivityX(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.imgurl = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
        this.address = in.readString();
        this.price = in.readString();
        this.status = in.readString();
        this.status_desc = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels the object, so it must
     * stay public, static and named this way.
     */
    public static final Creator<ActivityX> CREATOR = new Creator<ActivityX>() {
        @Override
        public ActivityX createFromParcel(Parcel source) {
            return new ActivityX(source);
        }

        @Override
        public ActivityX[] newArray(int size) {
            // Gives an empty array of the asked size, used when a list of these is read from a
            // Parcel.
            return new ActivityX[size];
        }
    };
}

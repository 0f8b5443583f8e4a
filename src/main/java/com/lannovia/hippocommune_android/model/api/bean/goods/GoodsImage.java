/*
 * Image entry made of an id and an image URL. It implements Parcelable so it can travel inside
 * Android bundles and intents, and it writes and reads both strings in the same fixed order.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsImage implements Parcelable {

    private String id;
    private String premises_imgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPremises_imgurl() {
        return premises_imgurl;
    }

    public void setPremises_imgurl(String premises_imgurl) {
        this.premises_imgurl = premises_imgurl;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the read order in the constructor: id first, then
        // premises_imgurl. A null string comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.premises_imgurl);
    }

    /**
     * Declaring only this constructor removes the implicit no-argument one.
     */
    protected GoodsImage(Parcel in) {
        this.id = in.readString();
        this.premises_imgurl = in.readString();
    }

    /**
     * Android looks up this field by name. createFromParcel delegates to the constructor, and
     * newArray returns an array of nulls.
     */
    public static final Creator<GoodsImage> CREATOR = new Creator<GoodsImage>() {
        @Override
        public GoodsImage createFromParcel(Parcel source) {
            return new GoodsImage(source);
        }

        @Override
        public GoodsImage[] newArray(int size) {
            return new GoodsImage[size];
        }
    };
}

package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One laboratory item, passed from the list to its details screen as a Parcelable. content is
 * rich text and out_url the link behind the commit button; both may be empty.
 */
public class Laboratory implements Parcelable {

    private String id;
    private String title;
    private String sub_title;
    private String img_url;
    private String good_price;
    private String content;
    private String out_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getGood_price() {
        return good_price;
    }

    public String getContent() {
        return content;
    }

    public String getOut_url() {
        return out_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.img_url);
        dest.writeString(this.good_price);
        dest.writeString(this.content);
        dest.writeString(this.out_url);
    }

    protected Laboratory(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sub_title = in.readString();
        this.img_url = in.readString();
        this.good_price = in.readString();
        this.content = in.readString();
        this.out_url = in.readString();
    }

    public static final Creator<Laboratory> CREATOR = new Creator<Laboratory>() {
        @Override
        public Laboratory createFromParcel(Parcel source) {
            return new Laboratory(source);
        }

        @Override
        public Laboratory[] newArray(int size) {
            return new Laboratory[size];
        }
    };
}

package com.lannovia.hippocommune_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.util.List;

/**
 * Projects whose bills can be paid on someone else's behalf.
 */
public class OtherPayBillProjectBean extends BaseResponse {

    /**
     * Gson fills a List field with an ArrayList, which the presenter relies on when it casts.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One project; Parcelable because the list and the chosen item travel in Intent extras.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String projects_title;

        public String getId() {
            return id;
        }

        public String getProjects_title() {
            return projects_title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.projects_title);
        }

        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.projects_title = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}

/*
 * Parcelable pair of a project id and a title, so it can travel between Android components inside
 * a Parcel; writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectsBean implements Parcelable {

    private String projects_id;
    private String projects_title;

    /**
     * Android looks up this public static CREATOR field to unparcel instances; newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<ProjectsBean> CREATOR = new Creator<ProjectsBean>() {
        @Override
        public ProjectsBean createFromParcel(Parcel parcel) {
            return new ProjectsBean(parcel);
        }

        @Override
        public ProjectsBean[] newArray(int i) {
            return new ProjectsBean[i];
        }
    };

    /**
     * Reads in the same order that writeToParcel writes, id then title; since both are strings,
     * swapping the order on either side would silently swap the two values. Being the only
     * constructor, it is also the only way to create an instance.
     */
    public ProjectsBean(Parcel parcel) {
        projects_id = parcel.readString();
        projects_title = parcel.readString();
    }

    public String getProjects_id() {
        return projects_id;
    }

    public void setProjects_id(String projects_id) {
        this.projects_id = projects_id;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel
        return 0;
    }

    /**
     * The flags argument is ignored. A new field must be written here and read in the constructor
     * at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(projects_id);
        parcel.writeString(projects_title);
    }
}

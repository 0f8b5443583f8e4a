package com.lannovia.hippocommune_android.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.lannovia.hippocommune_android.model.api.bean.goods.Goods;
import com.lannovia.hippocommune_android.model.api.bean.goods.GoodsCategory;

import java.util.List;

/**
 * The goods picked from one category, as handed from the shopping screens to the order
 * confirmation screens in a Parcelable list extra.
 */
public class GoodsBean implements Parcelable {

    private GoodsCategory category;
    /**
     * Kept by reference: setDataList followed by adding to the same list fills this bean.
     */
    private List<Goods> dataList;

    public GoodsBean() {
    }

    public GoodsBean(GoodsCategory category, List<Goods> dataList) {
        this.category = category;
        this.dataList = dataList;
    }

    public GoodsCategory getCategory() {
        return category;
    }

    public void setCategory(GoodsCategory category) {
        this.category = category;
    }

    public List<Goods> getDataList() {
        return dataList;
    }

    public void setDataList(List<Goods> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * GoodsCategory is a plain Gson bean, not a Parcelable, so it is written as its JSON text; the
     * goods are Parcelables. The Parcel constructor reads both back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this.category));
        dest.writeTypedList(this.dataList);
    }

    protected GoodsBean(Parcel in) {
        this.category = new Gson().fromJson(in.readString(), GoodsCategory.class);
        this.dataList = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            return new GoodsBean[size];
        }
    };
}

/*
 * Holds one coupon's fields as strings and lets a coupon be passed between Android components as a
 * Parcelable. writeToParcel writes the eight fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in the same order into a new instance, so the two lists must always be changed
 * together. The accessors are plain get/set pairs with no checks. money and min_goods_amount stay
 * as text, so any arithmetic on them is left to callers.
 */
package com.lannovia.hippocommune_android.model.api.bean.coupons;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupons implements Parcelable {
    private String id; //ID
    private String money; // 面额
    private String ctime; // 活动日期
    private String type_name; // 优惠券类型名称
    private String use_start_end; // 使用时间
    private String min_goods_amount; // 订单金额
    private String remarks;
    private String status_desc ; //状态描述

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUse_start_end() {
        return use_start_end;
    }

    public void setUse_start_end(String use_start_end) {
        this.use_start_end = use_start_end;
    }

    public String getMin_goods_amount() {
        return min_goods_amount;
    }

    public void setMin_goods_amount(String min_goods_amount) {
        this.min_goods_amount = min_goods_amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    @Override
    public String toString() {
        return "Coupons{" +
                "id='" + id + '\'' +
                ", money='" + money + '\'' +
                ", ctime='" + ctime + '\'' +
                ", type_name='" + type_name + '\'' +
                ", use_start_end='" + use_start_end + '\'' +
                ", min_goods_amount='" + min_goods_amount + '\'' +
                ", remarks='" + remarks + '\'' +
                ", status_desc='" + status_desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout. createFromParcel reads id, money, ctime, type_name,
        // use_start_end, min_goods_amount, remarks and status_desc in exactly this sequence.
        // Adding or moving a field on one side only would shift every later value into the wrong
        // field. Parcel strings may be null, so unset fields come back as null.
        parcel.writeString(id);
        parcel.writeString(money);
        parcel.writeString(ctime);
        parcel.writeString(type_name);
        parcel .writeString(use_start_end);
        parcel.writeString(min_goods_amount);
        parcel.writeString(remarks);
        parcel.writeString(status_desc);
    }

    public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {
        @Override
        public Coupons createFromParcel(Parcel parcel) {
            // The fields are set directly because the nested creator can reach private members.
            // The no-argument constructor leaves all eight fields null until they are read.
            Coupons coupons = new Coupons();
            coupons.id= parcel.readString();
            coupons.money = parcel.readString();
            coupons.ctime = parcel.readString();
            coupons.type_name = parcel.readString();
            coupons.use_start_end = parcel.readString();
            coupons.min_goods_amount = parcel.readString();
            coupons.remarks = parcel.readString();
            coupons.status_desc = parcel.readString();
            return coupons;
        }

        @Override
        public Coupons[] newArray(int i) {
            // The framework calls this to build typed arrays when it unparcels several coupons.
            return new Coupons[i];
        }
    };

}

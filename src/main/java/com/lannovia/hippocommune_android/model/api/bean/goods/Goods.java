/*
 * Models a shop item that moves from the goods list into the cart and between screens. Server
 * fields arrive as strings, while amount is the only int field. When an item is passed through an
 * Intent, writeToParcel runs on one side and the Parcel constructor runs through CREATOR on the
 * other. Every field, including the cart count, makes the trip.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One goods item as listed by the shop and kept in the shopping cart. Prices, stock and sales
 * arrive as strings; amount is the count picked in the cart, kept here so that it survives
 * rebinding and travels with the item between screens as a Parcelable.
 */
public class Goods implements Parcelable {

    private String id;
    private String goods_id;
    private String cateid;//分类ID
    private String good_name;
    private String img_url;
    private String good_price;//原价
    private String promote_price;//售价
    private String goods_number;//库存，"0"为售罄
    private String sales;//销量
    private String is_package;
    private List<String> tags;//特色标签
    /**
     * Defaults to 0 until setAmount is called.
     */
    private int amount;//购物车中的数量

    /**
     * Leaves every field null and amount at 0; the setters below fill it in when an item is built
     * by hand.
     */
    public Goods() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCateid() {
        return cateid;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getPromote_price() {
        return promote_price;
    }

    public void setPromote_price(String promote_price) {
        this.promote_price = promote_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getSales() {
        return sales;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goods_id);
        dest.writeString(this.cateid);
        dest.writeString(this.good_name);
        dest.writeString(this.img_url);
        dest.writeString(this.good_price);
        dest.writeString(this.promote_price);
        dest.writeString(this.goods_number);
        dest.writeString(this.sales);
        dest.writeString(this.is_package);
        // writeStringList also accepts a null tags list, which createStringArrayList reads back as
        // null rather than as an empty list.
        dest.writeStringList(this.tags);
        dest.writeInt(this.amount);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A new field must go in at
     * the same position in both methods, or every later field is read from the wrong slot.
     */
    protected Goods(Parcel in) {
        this.id = in.readString();
        this.goods_id = in.readString();
        this.cateid = in.readString();
        this.good_name = in.readString();
        this.img_url = in.readString();
        this.good_price = in.readString();
        this.promote_price = in.readString();
        this.goods_number = in.readString();
        this.sales = in.readString();
        this.is_package = in.readString();
        this.tags = in.createStringArrayList();
        this.amount = in.readInt();
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds a single item through the protected
     * constructor, and newArray sizes arrays of Goods.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}

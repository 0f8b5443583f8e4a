/*
 * Holds one reservation record as 27 String fields with no logic of its own: each getter returns
 * its field unchanged and each setter replaces it. Nineteen fields have both a getter and a
 * setter. The fields uname, sex, phone, in_date, industry, color, expire_date and deposit_time
 * have only a getter, so outside code cannot assign them except through reflection. Every field
 * starts null, because the class declares no constructor and so gets only the default one.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

public class ReserveRecord {

    private String id;
    private String rooms_id;
    private String o_sn;
    /**
     * Amounts are kept as text, so any caller that does arithmetic must parse them and handle null
     * or non-numeric values itself.
     */
    private String deposit;
    private String status;
    private String deposit_status;
    /**
     * expire_date has a getter but no setter, unlike its neighbour expire_start, so it can only be
     * filled by writing the field directly.
     */
    private String expire_date;
    private String expire_start;
    private String create_time;
    private String projects_title;
    private String house_number;
    private String quarter_rental;
    private String quarter_rental_long;
    private String room_num;
    private String house_type_imgurl;
    private String imgurl;
    /**
     * deposit_long, create_time_long, payd_time_long and quarter_rental_long each sit beside a
     * field with the same base name. The two members of a pair are separate strings, so setting
     * one never updates the other.
     */
    private String deposit_long;
    private String create_time_long;
    private String payd_time;
    private String payd_time_long;
    /**
     * The seven fields from uname to deposit_time form a read-only block: their getters sit at the
     * top of the class and none of them has a setter.
     */
    private String uname;
    private String sex;
    private String phone;
    private String in_date;
    private String industry;
    private String color;
    private String deposit_time;

    /**
     * Returns null until the field is assigned by some means other than a setter, since none
     * exists for it.
     */
    public String getUname() {
        return uname;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getIn_date() {
        return in_date;
    }

    public String getIndustry() {
        return industry;
    }

    public String getColor() {
        return color;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getDeposit_time() {
        return deposit_time;
    }

    /**
     * The remaining accessors come in getter-setter pairs with no checks, so a setter accepts null
     * or an empty string as readily as any other value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRooms_id() {
        return rooms_id;
    }

    public void setRooms_id(String rooms_id) {
        this.rooms_id = rooms_id;
    }

    public String getO_sn() {
        return o_sn;
    }

    public void setO_sn(String o_sn) {
        this.o_sn = o_sn;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(String deposit_status) {
        this.deposit_status = deposit_status;
    }

    public String getExpire_start() {
        return expire_start;
    }

    public void setExpire_start(String expire_start) {
        this.expire_start = expire_start;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getProjects_title() {
        return projects_title;
    }

    public void setProjects_title(String projects_title) {
        this.projects_title = projects_title;
    }

    public String getHouse_number() {
        return house_number;
    }

    public void setHouse_number(String house_number) {
        this.house_number = house_number;
    }

    public String getQuarter_rental() {
        return quarter_rental;
    }

    public void setQuarter_rental(String quarter_rental) {
        this.quarter_rental = quarter_rental;
    }

    public String getQuarter_rental_long() {
        return quarter_rental_long;
    }

    public void setQuarter_rental_long(String quarter_rental_long) {
        this.quarter_rental_long = quarter_rental_long;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getHouse_type_imgurl() {
        return house_type_imgurl;
    }

    public void setHouse_type_imgurl(String house_type_imgurl) {
        this.house_type_imgurl = house_type_imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDeposit_long() {
        return deposit_long;
    }

    public void setDeposit_long(String deposit_long) {
        this.deposit_long = deposit_long;
    }

    public String getCreate_time_long() {
        return create_time_long;
    }

    public void setCreate_time_long(String create_time_long) {
        this.create_time_long = create_time_long;
    }

    public String getPayd_time() {
        return payd_time;
    }

    public void setPayd_time(String payd_time) {
        this.payd_time = payd_time;
    }

    public String getPayd_time_long() {
        return payd_time_long;
    }

    public void setPayd_time_long(String payd_time_long) {
        this.payd_time_long = payd_time_long;
    }
}

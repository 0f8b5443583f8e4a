/*
 * Holds one user's account profile as 28 String fields and lets it travel between Android
 * components through Parcelable. The fields include a token, contact and certificate details, bank
 * details and the same four room flags seen in UpdateStatus. State leaves through writeToParcel
 * and comes back through CREATOR.createFromParcel, which builds an empty instance with the
 * no-argument constructor and fills every field straight from the parcel. The two methods must
 * handle the fields in the same order, since a parcel holds values by position, not by name. Only
 * isOccu interprets a value; every other accessor passes its string through unchanged.
 */
package com.lannovia.hippocommune_android.model.api.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * token is the first value written to and read from the parcel, and every other field follows
     * in declaration order.
     */
    private String token;
    private String nickname;
    private String realname;
    private String avatar;
    private String qc_coin;
    private String mobile;
    private String manager_phone;
    /**
     * Binding and occupancy values are held as strings; only is_occu has a boolean view, through
     * isOccu.
     */
    private String is_occu;
    private String is_bind_wechat;
    private String is_bind_qq;
    private String is_bind_cert;
    private String industry_id;
    private String industry_desc;
    private String cert_type;
    private String cert_type_desc;
    private String number;
    private String message_num;
    private String room_switch;
    private String allow_clean;
    private String allow_maintain;
    private String allow_express;
    /**
     * Bank fields, like the rest, are plain strings passed through their accessors unchanged and
     * included in the parcel.
     */
    private String is_bind_bank;
    private String bank_type;
    private String bank_type_desc;
    private String bank_number;
    private String bank_open_address;
    private String isupidpic;
    private String credit_score;


    /**
     * Assigns all 28 fields from the arguments in declaration order. Because every parameter is a
     * String, swapping two neighbouring arguments still compiles and stores values in the wrong
     * fields.
     */
    public UserInfo(String token, String nickname, String realname, String avatar, String qc_coin, String mobile, String
            manager_phone, String is_occu, String is_bind_wechat, String is_bind_qq, String is_bind_cert, String
            industry_id, String industry_desc, String cert_type, String cert_type_desc, String number, String
            message_num, String room_switch, String allow_clean, String allow_maintain, String allow_express, String
            is_bind_bank, String bank_type, String bank_type_desc, String bank_number, String bank_open_address, String
            isupidpic, String credit_score) {
        this.token = token;
        this.nickname = nickname;
        this.realname = realname;
        this.avatar = avatar;
        this.qc_coin = qc_coin;
        this.mobile = mobile;
        this.manager_phone = manager_phone;
        this.is_occu = is_occu;
        this.is_bind_wechat = is_bind_wechat;
        this.is_bind_qq = is_bind_qq;
        this.is_bind_cert = is_bind_cert;
        this.industry_id = industry_id;
        this.industry_desc = industry_desc;
        this.cert_type = cert_type;
        this.cert_type_desc = cert_type_desc;
        this.number = number;
        this.message_num = message_num;
        this.room_switch = room_switch;
        this.allow_clean = allow_clean;
        this.allow_maintain = allow_maintain;
        this.allow_express = allow_express;
        this.is_bind_bank = is_bind_bank;
        this.bank_type = bank_type;
        this.bank_type_desc = bank_type_desc;
        this.bank_number = bank_number;
        this.bank_open_address = bank_open_address;
        this.isupidpic = isupidpic;
        this.credit_score = credit_score;
    }

    /**
     * Leaves every field null; CREATOR relies on it to build an empty object before filling the
     * fields from the parcel.
     */
    public UserInfo() {
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    /**
     * The token is stored and parceled like any other string; nothing in the class checks or
     * clears it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsupidpic() {
        return isupidpic;
    }

    public void setIsupidpic(String isupidpic) {
        this.isupidpic = isupidpic;
    }


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQc_coin() {
        return qc_coin;
    }

    public void setQc_coin(String qc_coin) {
        this.qc_coin = qc_coin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    /**
     * getIs_occu returns the raw string, while isOccu below turns it into a boolean; both read the
     * same field.
     */
    public String getIs_occu() {
        return is_occu;
    }

    /**
     * Compares against the exact text "1", so null, "0", "true" and " 1" all give false. Calling
     * equals on the literal avoids a NullPointerException when is_occu is null.
     */
    public boolean isOccu() {
        return "1".equals(is_occu);
    }

    /**
     * Setting any text other than "1" makes isOccu return false.
     */
    public void setIs_occu(String is_occu) {
        this.is_occu = is_occu;
    }

    public String getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(String is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public String getIs_bind_qq() {
        return is_bind_qq;
    }

    public void setIs_bind_qq(String is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public String getIs_bind_cert() {
        return is_bind_cert;
    }

    public void setIs_bind_cert(String is_bind_cert) {
        this.is_bind_cert = is_bind_cert;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_desc() {
        return industry_desc;
    }

    public void setIndustry_desc(String industry_desc) {
        this.industry_desc = industry_desc;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getCert_type_desc() {
        return cert_type_desc;
    }

    public void setCert_type_desc(String cert_type_desc) {
        this.cert_type_desc = cert_type_desc;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMessage_num() {
        return message_num;
    }

    public void setMessage_num(String message_num) {
        this.message_num = message_num;
    }

    public String getRoom_switch() {
        return room_switch;
    }

    public void setRoom_switch(String room_switch) {
        this.room_switch = room_switch;
    }

    public String getAllow_clean() {
        return allow_clean;
    }

    public void setAllow_clean(String allow_clean) {
        this.allow_clean = allow_clean;
    }

    public String getAllow_maintain() {
        return allow_maintain;
    }

    public void setAllow_maintain(String allow_maintain) {
        this.allow_maintain = allow_maintain;
    }

    public String getAllow_express() {
        return allow_express;
    }

    public void setAllow_express(String allow_express) {
        this.allow_express = allow_express;
    }

    public String getIs_bind_bank() {
        return is_bind_bank;
    }

    public void setIs_bind_bank(String is_bind_bank) {
        this.is_bind_bank = is_bind_bank;
    }

    public String getBank_type_desc() {
        return bank_type_desc;
    }

    public void setBank_type_desc(String bank_type_desc) {
        this.bank_type_desc = bank_type_desc;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public String getBank_open_address() {
        return bank_open_address;
    }

    public void setBank_open_address(String bank_open_address) {
        this.bank_open_address = bank_open_address;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 28 fields in declaration order, each as a nullable string. createFromParcel
        // must read them back in exactly this order, because a Parcel stores values by position.
        // For example, if a new field were written right after mobile but not read there,
        // manager_phone would receive its value and every later field would take its neighbour's.
        dest.writeString(token);
        dest.writeString(nickname);
        dest.writeString(realname);
        dest.writeString(avatar);
        dest.writeString(qc_coin);
        dest.writeString(mobile);
        dest.writeString(manager_phone);
        dest.writeString(is_occu);
        dest.writeString(is_bind_wechat);
        dest.writeString(is_bind_qq);
        dest.writeString(is_bind_cert);
        dest.writeString(industry_id);
        dest.writeString(industry_desc);
        dest.writeString(cert_type);
        dest.writeString(cert_type_desc);
        dest.writeString(number);
        dest.writeString(message_num);
        dest.writeString(room_switch);
        dest.writeString(allow_clean);
        dest.writeString(allow_maintain);
        dest.writeString(allow_express);
        dest.writeString(is_bind_bank);
        dest.writeString(bank_type);
        dest.writeString(bank_type_desc);
        dest.writeString(bank_number);
        dest.writeString(bank_open_address);
        dest.writeString(isupidpic);
        dest.writeString(credit_score);

    }

    /**
     * Parcelable requires this public static field named CREATOR, and Android looks it up by that
     * name to rebuild UserInfo objects.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {

        @Override
        public UserInfo createFromParcel(Parcel source) {
            // Starts from the no-argument constructor and assigns fields directly, which works
            // because CREATOR is nested inside UserInfo and can reach its private fields.
            UserInfo user = new UserInfo();
            // Reads run in the same order as the writes in writeToParcel, and a null written there
            // comes back as null here.
            user.token = source.readString();
            user.nickname = source.readString();
            user.realname = source.readString();
            user.avatar = source.readString();
            user.qc_coin = source.readString();
            user.mobile = source.readString();
            user.manager_phone = source.readString();
            user.is_occu = source.readString();
            user.is_bind_wechat = source.readString();
            user.is_bind_qq = source.readString();
            user.is_bind_cert = source.readString();
            user.industry_id = source.readString();
            user.industry_desc = source.readString();
            user.cert_type = source.readString();
            user.cert_type_desc = source.readString();
            user.number = source.readString();
            user.message_num = source.readString();
            user.room_switch = source.readString();
            user.allow_clean = source.readString();
            user.allow_maintain = source.readString();
            user.allow_express = source.readString();
            user.is_bind_bank = source.readString();
            user.bank_type = source.readString();
            user.bank_type_desc = source.readString();
            user.bank_number = source.readString();
            user.bank_open_address = source.readString();
            // The last two reads taken from the parcel. Fields not read here stay null on the
            // rebuilt copy.
            user.isupidpic = source.readString();
            // This final read pairs with the final write of credit_score, so the two methods stay
            // in step across all 28 fields.
            user.credit_score = source.readString();
            return user;
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null; it creates no UserInfo
            // objects.
            return new UserInfo[size];
        }
    };
}
